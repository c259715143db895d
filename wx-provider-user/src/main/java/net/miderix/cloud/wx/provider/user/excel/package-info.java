/**
 * Declares method parameters and return values throughout the excel package non-null unless marked
 * otherwise.
 */
@NonNullApi
package net.miderix.cloud.wx.provider.user.excel;

import org.springframework.lang.NonNullApi;
