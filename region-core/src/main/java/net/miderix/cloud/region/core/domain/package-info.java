/**
 * Makes parameters and return values in this domain package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core.domain;

import org.springframework.lang.NonNullApi;
