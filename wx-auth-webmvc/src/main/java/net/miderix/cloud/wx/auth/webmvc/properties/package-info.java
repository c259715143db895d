/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.auth.webmvc.properties;

import org.springframework.lang.NonNullApi;
