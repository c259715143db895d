/**
 * Parameters and return values in this package default to non-null unless marked nullable.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.support;

import org.springframework.lang.NonNullApi;
