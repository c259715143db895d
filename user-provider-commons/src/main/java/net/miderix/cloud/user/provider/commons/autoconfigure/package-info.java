/**
 * Declares parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.user.provider.commons.autoconfigure;

import org.springframework.lang.NonNullApi;
