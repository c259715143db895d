/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.article.service.handlers;

import org.springframework.lang.NonNullApi;
