/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.auth.web.autoconfig;

import org.springframework.lang.NonNullApi;
