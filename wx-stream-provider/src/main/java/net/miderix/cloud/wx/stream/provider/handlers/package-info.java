/**
 * Parameters and return values in this package are non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.stream.provider.handlers;

import org.springframework.lang.NonNullApi;
