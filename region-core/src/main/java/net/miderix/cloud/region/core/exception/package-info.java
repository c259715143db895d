/**
 * Makes parameters and return values in this exception package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core.exception;

import org.springframework.lang.NonNullApi;
