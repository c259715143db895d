/**
 * Marks parameters and return values in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.service.autoconfigure;

import org.springframework.lang.NonNullApi;
