/**
 * Parameters and return values in this package default to non-null.
 */
@NonNullApi
package net.miderix.cloud.notify.service.autoconfigure;

import org.springframework.lang.NonNullApi;
