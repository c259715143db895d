/**
 * Declares this package's parameters and return values non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.utils;

import org.springframework.lang.NonNullApi;
