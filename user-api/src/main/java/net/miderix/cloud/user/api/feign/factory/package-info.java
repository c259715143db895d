/**
 * Fallback factory parameters and return values default to non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.user.api.feign.factory;

import org.springframework.lang.NonNullApi;
