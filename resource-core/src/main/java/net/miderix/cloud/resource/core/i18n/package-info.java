/**
 * Applies Spring's non-null default to parameters and return values in this package.
 */
@NonNullApi
package net.miderix.cloud.resource.core.i18n;

import org.springframework.lang.NonNullApi;
