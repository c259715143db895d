/**
 * Declares method parameters and return values in this package, such as the tag request getters,
 * non-null by default.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.user.domain;

import org.springframework.lang.NonNullApi;
