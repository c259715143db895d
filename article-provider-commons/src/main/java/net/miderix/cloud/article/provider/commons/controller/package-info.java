/**
 * Makes parameters and return values in the controllers non-null by default.
 */
@NonNullApi
package net.miderix.cloud.article.provider.commons.controller;

import org.springframework.lang.NonNullApi;
