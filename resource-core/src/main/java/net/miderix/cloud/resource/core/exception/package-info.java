/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.resource.core.exception;

import org.springframework.lang.NonNullApi;
