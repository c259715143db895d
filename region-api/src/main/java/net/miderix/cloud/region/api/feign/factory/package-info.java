/**
 * Treats parameters and return values declared by these fallback factories as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.api.feign.factory;

import org.springframework.lang.NonNullApi;
