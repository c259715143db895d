/**
 * Parameters and return values in this package default to non-null.
 */
@NonNullApi
package net.miderix.cloud.resource.service.entity;

import org.springframework.lang.NonNullApi;
