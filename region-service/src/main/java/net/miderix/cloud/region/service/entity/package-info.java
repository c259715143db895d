/**
 * Entity package types default to non-null parameters and return values.
 */
@NonNullApi
package net.miderix.cloud.region.service.entity;

import org.springframework.lang.NonNullApi;
