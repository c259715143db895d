/**
 * Marks parameters and return values throughout this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.stream;

import org.springframework.lang.NonNullApi;
