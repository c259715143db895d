/**
 * Spring's NonNullApi makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.stream.provider.handlers;

import org.springframework.lang.NonNullApi;
