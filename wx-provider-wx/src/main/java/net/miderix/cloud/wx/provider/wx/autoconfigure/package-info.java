/**
 * Marks parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.wx.autoconfigure;

import org.springframework.lang.NonNullApi;
