/**
 * Search parameter fields and methods here default to non-null.
 */
@NonNullApi
package net.miderix.cloud.resource.service.searchparams;

import org.springframework.lang.NonNullApi;
