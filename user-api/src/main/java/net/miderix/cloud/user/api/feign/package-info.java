/**
 * Feign client interface parameters and return values default to non-null unless annotated
 * otherwise.
 */
@NonNullApi
package net.miderix.cloud.user.api.feign;

import org.springframework.lang.NonNullApi;
