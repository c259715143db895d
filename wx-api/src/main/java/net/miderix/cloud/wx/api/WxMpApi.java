/*
 * Official account operations by app id: code login and access token.
 */
package net.miderix.cloud.wx.api;

import net.miderix.cloud.wx.core.domain.LoginResponse;

/**
 * 公众号接口
 */
public interface WxMpApi {

    LoginResponse login(String appId, String code);

    String getAccessToken(String appId);
}
