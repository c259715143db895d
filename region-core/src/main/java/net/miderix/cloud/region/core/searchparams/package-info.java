/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core.searchparams;

import org.springframework.lang.NonNullApi;
