/**
 * Treats parameters and return values declared in this auto-configuration package as non-null by
 * default.
 */
@NonNullApi
package net.miderix.cloud.resource.api.feign.autoconfig;

import org.springframework.lang.NonNullApi;
