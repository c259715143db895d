/**
 * Marks the package's parameters and return values as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.provider.user.autoconfigure;

import org.springframework.lang.NonNullApi;
