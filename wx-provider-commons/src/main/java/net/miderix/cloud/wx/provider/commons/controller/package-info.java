/**
 * Makes parameters, return values and fields in this package non-null by default, through Spring's
 * NonNullApi.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.commons.controller;

import org.springframework.lang.NonNullApi;
