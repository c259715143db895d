/**
 * Makes non-null the default for parameters and returns in this package.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.user.controller;

import org.springframework.lang.NonNullApi;
