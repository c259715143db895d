/*
 * Adds mini-program registration and phone-number decryption to the common code login.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;

import org.springframework.lang.Nullable;

/**
 * 小程序登录 (code2session); 注册与手机号以保存的会话密钥解密.
 */
public interface WxMaLoginService extends LoginService {

    /**
     * Needs a prior login, since decryption uses the session key saved for this app and openId; a
     * null factory selects the default one.
     */
    LoginResponse register(String appId, String openId, MaEncryptedData encryptedData,
            @Nullable TokenFactory<IWxUserTokenInfo> tokenFactory, String ip);

    String getPhoneNumber(String appId, String openId, MaEncryptedData encryptedData);
}
