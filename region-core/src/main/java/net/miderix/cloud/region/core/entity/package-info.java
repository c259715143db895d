/**
 * Makes parameters and return values in this entity package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.region.core.entity;

import org.springframework.lang.NonNullApi;
