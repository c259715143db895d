/**
 * Declares parameters and return values across this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.resource.service.utils;

import org.springframework.lang.NonNullApi;
