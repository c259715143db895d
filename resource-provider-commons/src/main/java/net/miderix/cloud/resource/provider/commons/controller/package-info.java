/**
 * Parameters and return values here are non-null unless marked otherwise.
 */
@NonNullApi
package net.miderix.cloud.resource.provider.commons.controller;

import org.springframework.lang.NonNullApi;
