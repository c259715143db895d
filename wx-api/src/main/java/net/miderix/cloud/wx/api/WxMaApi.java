/*
 * Mini program operations keyed by app id: code login, registration and phone number lookup from
 * encrypted data, and access token retrieval.
 */
package net.miderix.cloud.wx.api;

import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;

/**
 * 小程序接口
 */
public interface WxMaApi {

    LoginResponse login(String appId, String code);

    LoginResponse register(String appId, String openId, MaEncryptedData encryptedData);

    String getAccessToken(String appId);

    String getPhoneNumber(String appId, String openId, MaEncryptedData encryptedData);
}
