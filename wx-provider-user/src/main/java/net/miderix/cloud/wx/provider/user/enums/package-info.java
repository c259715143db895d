/**
 * Declares parameters and return values here, including for the sync progress states, non-null by
 * default.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.user.enums;

import org.springframework.lang.NonNullApi;
