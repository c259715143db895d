@NonNullApi
package net.miderix.cloud.wx.provider.inside.controller;

import org.springframework.lang.NonNullApi;
