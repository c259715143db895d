/**
 * Service interfaces here default to non-null parameters and return values.
 */
@NonNullApi
package net.miderix.cloud.region.service.service;

import org.springframework.lang.NonNullApi;
