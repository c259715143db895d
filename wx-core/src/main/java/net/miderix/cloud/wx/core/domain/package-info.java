/**
 * Makes Spring treat every parameter and return value in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.core.domain;

import org.springframework.lang.NonNullApi;
