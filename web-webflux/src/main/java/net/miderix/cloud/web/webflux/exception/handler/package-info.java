/**
 * Parameters and return values in this package default to non-null for analysis tools.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.exception.handler;

import org.springframework.lang.NonNullApi;
