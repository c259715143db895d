/**
 * Marks parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.wx.controller.ma;

import org.springframework.lang.NonNullApi;
