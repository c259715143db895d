/**
 * Applies Spring's NonNullApi, making parameters and return values non-null by default.
 */
@NonNullApi
package net.miderix.cloud.banner.core.i18n;

import org.springframework.lang.NonNullApi;
