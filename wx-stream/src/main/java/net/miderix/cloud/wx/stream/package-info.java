/**
 * Declares parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.stream;

import org.springframework.lang.NonNullApi;
