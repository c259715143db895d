/**
 * Makes parameters and return values in this core package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core;

import org.springframework.lang.NonNullApi;
