/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.uploader.service.service.impl;

import org.springframework.lang.NonNullApi;
