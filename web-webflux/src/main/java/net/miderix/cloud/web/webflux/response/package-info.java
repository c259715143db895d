/**
 * Marks every parameter and return value in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.response;

import org.springframework.lang.NonNullApi;
