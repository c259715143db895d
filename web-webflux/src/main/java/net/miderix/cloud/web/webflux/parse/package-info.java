/**
 * Declares parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.parse;

import org.springframework.lang.NonNullApi;
