/**
 * Controller parameters and return values are treated as non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.user.provider.commons.controller;

import org.springframework.lang.NonNullApi;
