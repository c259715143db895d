/**
 * Parameters and return values here default to non-null for null-checking tools.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.request;

import org.springframework.lang.NonNullApi;
