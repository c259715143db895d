/**
 * Makes parameters and return values in the fallback package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.lock.core.fallback;

import org.springframework.lang.NonNullApi;
