/**
 * Parameters and return values in this package are non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.service.lbs;

import org.springframework.lang.NonNullApi;
