/**
 * Treats parameters and return values declared in this fallback factory package as non-null by
 * default.
 */
@NonNullApi
package net.miderix.cloud.resource.api.feign.factory;

import org.springframework.lang.NonNullApi;
