/**
 * Parameters and return values in the auto-configuration classes default to non-null.
 */
@NonNullApi
package net.miderix.cloud.user.api.feign.autoconfig;

import org.springframework.lang.NonNullApi;
