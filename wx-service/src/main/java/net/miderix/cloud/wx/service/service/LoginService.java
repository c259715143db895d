/*
 * Both methods give the same LoginResponse; login goes through a WeChat code first, while
 * buildLoginResponse starts from a user already loaded.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.service.entity.WxUser;

import org.springframework.lang.Nullable;

/**
 * 微信登录: 以登录码换取用户 (不存在则创建), 写登录记录, 发放令牌.
 */
public interface LoginService {

    /**
     * @param tokenFactory 令牌工厂, null为第一个微信用户令牌工厂
     */
    LoginResponse login(String appId, String code, String ip, @Nullable String referer,
            @Nullable TokenFactory<IWxUserTokenInfo> tokenFactory);

    /**
     * Unlike login, this takes no default: the implementation calls the factory directly, so it
     * must be non-null.
     */
    LoginResponse buildLoginResponse(WxUser wxUser, TokenFactory<IWxUserTokenInfo> tokenFactory, String ip);
}
