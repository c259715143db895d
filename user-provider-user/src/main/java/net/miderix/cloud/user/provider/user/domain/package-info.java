/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.provider.user.domain;

import org.springframework.lang.NonNullApi;
