/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.inside.autoconfigure;

import org.springframework.lang.NonNullApi;
