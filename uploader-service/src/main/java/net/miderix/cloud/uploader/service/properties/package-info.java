/**
 * Makes parameters and return values in this package non-null by default for Spring's null-safety
 * checks.
 */
@NonNullApi
package net.miderix.cloud.uploader.service.properties;

import org.springframework.lang.NonNullApi;
