/**
 * Marks parameters and return values in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.resource.service.autoconfigure;

import org.springframework.lang.NonNullApi;
