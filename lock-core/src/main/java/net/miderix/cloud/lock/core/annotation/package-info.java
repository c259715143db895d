/**
 * Lock annotations.
 */
@NonNullApi
package net.miderix.cloud.lock.core.annotation;

import org.springframework.lang.NonNullApi;
