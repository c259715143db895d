/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.resource.stream.provider.autoconfigure;

import org.springframework.lang.NonNullApi;
