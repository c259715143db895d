/**
 * Parameters and return values in this package are non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.filter;

import org.springframework.lang.NonNullApi;
