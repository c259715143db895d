/**
 * Method parameters and return values here default to non-null; entity fields are not covered.
 */
@NonNullApi
package net.miderix.cloud.notify.service.entity;

import org.springframework.lang.NonNullApi;
