/**
 * Makes Spring treat the enum package's parameters and return values as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.core.enums;

import org.springframework.lang.NonNullApi;
