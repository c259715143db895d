/**
 * Applies Spring's non-null default to every parameter and return value in this package.
 */
@NonNullApi
package net.miderix.cloud.article.service.crons;

import org.springframework.lang.NonNullApi;
