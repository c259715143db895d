/**
 * Makes Spring treat the exception package's parameters and return values as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.core.exception;

import org.springframework.lang.NonNullApi;
