/**
 * Package default: parameters and return values are non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.region.service.crons;

import org.springframework.lang.NonNullApi;
