/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.provider.commons.controller;

import org.springframework.lang.NonNullApi;
