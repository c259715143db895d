/**
 * Mapper parameters and return values here default to non-null.
 */
@NonNullApi
package net.miderix.cloud.resource.service.mapper;

import org.springframework.lang.NonNullApi;
