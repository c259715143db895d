/**
 * Marks parameters and return values in this package as non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.auth.webmvc.interceptor;

import org.springframework.lang.NonNullApi;
