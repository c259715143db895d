/*
 * WeChat Work operations per app id: access token lookup and OAuth code exchange.
 */
package net.miderix.cloud.wx.api;

import net.miderix.cloud.wx.core.domain.WxCpOauth2UserInfoDTO;

/**
 * 企业微信接口
 */
public interface WxCpApi {

    String getAccessToken(String appId);

    WxCpOauth2UserInfoDTO getCodeInfo(String appId, String code);
}
