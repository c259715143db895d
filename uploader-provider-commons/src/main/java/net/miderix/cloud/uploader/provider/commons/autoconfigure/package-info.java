/**
 * Parameters and return values in this package are non-null by default unless marked otherwise.
 */
@NonNullApi
package net.miderix.cloud.uploader.provider.commons.autoconfigure;

import org.springframework.lang.NonNullApi;
