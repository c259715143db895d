/**
 * Parameters and return values in this package are non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.wx.core.searchparams;

import org.springframework.lang.NonNullApi;
