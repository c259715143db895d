/**
 * Declares that parameters and return values in this package default to non-null.
 */
@NonNullApi
package net.miderix.cloud.region.provider.commons.autoconfigure;

import org.springframework.lang.NonNullApi;
