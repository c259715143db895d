@NonNullApi
package net.miderix.cloud.wx.core;

import org.springframework.lang.NonNullApi;
