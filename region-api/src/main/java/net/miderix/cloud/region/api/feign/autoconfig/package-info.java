/**
 * Treats parameters and return values of the auto-configuration types here as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.api.feign.autoconfig;

import org.springframework.lang.NonNullApi;
