/**
 * Applies Spring's NonNullApi, making parameters and return values non-null by default.
 */
@NonNullApi
package net.miderix.cloud.banner.core.exception;

import org.springframework.lang.NonNullApi;
