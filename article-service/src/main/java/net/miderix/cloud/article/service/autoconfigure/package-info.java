/**
 * Declares parameters, return values and fields in this package non-null unless annotated
 * otherwise.
 */
@NonNullApi
package net.miderix.cloud.article.service.autoconfigure;

import org.springframework.lang.NonNullApi;
