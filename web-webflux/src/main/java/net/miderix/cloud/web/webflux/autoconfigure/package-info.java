/**
 * Treats parameters and return values in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.web.webflux.autoconfigure;

import org.springframework.lang.NonNullApi;
