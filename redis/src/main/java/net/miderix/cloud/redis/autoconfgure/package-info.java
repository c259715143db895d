/**
 * Makes parameters and return values in this package non-null by default, per Spring's null-safety
 * annotations.
 */
@NonNullApi
package net.miderix.cloud.redis.autoconfgure;

import org.springframework.lang.NonNullApi;
