/**
 * Makes parameters and return values of the Feign client interfaces and constants non-null by
 * default.
 */
@NonNullApi
package net.miderix.cloud.dingtalk.api.feign;

import org.springframework.lang.NonNullApi;
