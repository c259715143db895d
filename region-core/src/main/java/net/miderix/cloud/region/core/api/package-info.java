/**
 * Makes parameters and return values in this API package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core.api;

import org.springframework.lang.NonNullApi;
