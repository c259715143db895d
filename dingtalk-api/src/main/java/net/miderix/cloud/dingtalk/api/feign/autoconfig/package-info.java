/**
 * Makes parameters and return values in the Feign auto-configuration package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.dingtalk.api.feign.autoconfig;

import org.springframework.lang.NonNullApi;
