/**
 * Spring treats parameters and return values in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.stream.provider.autoconfigure;

import org.springframework.lang.NonNullApi;
