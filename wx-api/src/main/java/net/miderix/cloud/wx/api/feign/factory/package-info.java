/**
 * Fallback factories here default to non-null parameters and return values.
 */
@NonNullApi
package net.miderix.cloud.wx.api.feign.factory;

import org.springframework.lang.NonNullApi;
