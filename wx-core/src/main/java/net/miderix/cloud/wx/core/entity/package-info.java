/**
 * Makes Spring treat entity parameters and return values as non-null unless annotated otherwise.
 */
@NonNullApi
package net.miderix.cloud.wx.core.entity;

import org.springframework.lang.NonNullApi;
