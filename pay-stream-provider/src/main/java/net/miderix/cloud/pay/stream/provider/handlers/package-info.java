/**
 * Parameters and return values in this package default to non-null.
 */
@NonNullApi
package net.miderix.cloud.pay.stream.provider.handlers;

import org.springframework.lang.NonNullApi;
