/**
 * Spring's NonNullApi makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.article.core.i18n;

import org.springframework.lang.NonNullApi;
