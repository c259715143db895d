/**
 * Treats parameters and return values declared in this Feign client package as non-null by
 * default.
 */
@NonNullApi
package net.miderix.cloud.region.api.feign;

import org.springframework.lang.NonNullApi;
