/**
 * Parameters and return values in this package are non-null by default.
 */
@NonNullApi
package net.miderix.cloud.notify.service.utils;

import org.springframework.lang.NonNullApi;
