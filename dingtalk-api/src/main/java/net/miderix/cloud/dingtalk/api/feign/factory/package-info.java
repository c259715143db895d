/**
 * Makes parameters and return values in the fallback factory package non-null unless annotated
 * otherwise.
 */
@NonNullApi
package net.miderix.cloud.dingtalk.api.feign.factory;

import org.springframework.lang.NonNullApi;
