/**
 * Service parameters and return values here default to non-null.
 */
@NonNullApi
package net.miderix.cloud.resource.service.service;

import org.springframework.lang.NonNullApi;
