/**
 * Makes non-null the default for parameters and return values here.
 */
@NonNullApi
package net.miderix.cloud.region.service.properties;

import org.springframework.lang.NonNullApi;
