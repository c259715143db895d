/**
 * Mapper package default: non-null parameters and return values unless stated.
 */
@NonNullApi
package net.miderix.cloud.region.service.mapper;

import org.springframework.lang.NonNullApi;
