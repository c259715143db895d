@NonNullApi
package net.miderix.cloud.wx.core.api;

import org.springframework.lang.NonNullApi;
