/**
 * Makes parameters and return values in the aspect package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.lock.core.aspect;

import org.springframework.lang.NonNullApi;
