/**
 * Makes parameters and return values in this package non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.uploader.provider.commons.controller;

import org.springframework.lang.NonNullApi;
