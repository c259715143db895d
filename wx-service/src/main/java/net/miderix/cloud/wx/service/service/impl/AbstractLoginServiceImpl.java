/*
 * Shared flow for code-based logins. A subclass turns the code into an unsaved WxUser through
 * fetch; login then saves that user, writes a login log and issues tokens. login runs in one
 * transaction, so an exception in any step, including the IP check or token creation, rolls back
 * both the user write and the log. buildLoginResponse can also be used alone for a user already
 * loaded, and factory substitutes the first registered WeChat-user token factory when none is
 * given.
 */
package net.miderix.cloud.wx.service.service.impl;

import java.time.LocalDateTime;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.auth.factory.TokenFactoryManager;
import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.core.exception.CodeInvalidException;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;
import net.miderix.cloud.wx.service.service.LoginService;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.service.service.WxUserLoginLogService;
import net.miderix.cloud.wx.service.service.WxUserService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.lang.Nullable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Login by code: the user WeChat names for the code is created or refreshed, the login is logged and tokens issued.
 */
public abstract class AbstractLoginServiceImpl implements LoginService {

    @Autowired
    protected WxUserService wxUserService;

    @Autowired
    private WxUserLoginLogService loginLogService;

    @Autowired
    private WxAppService appService;

    /**
     * The user of the code as WeChat tells it (openId and what else is known), not saved.
     */
    protected abstract WxUser fetch(String appId, String code);

    /**
     * An unknown or used code as CodeInvalidException, other WeChat errors as they are.
     */
    protected static RuntimeException codeError(WxErrorException e) {
        int code = e.getError().getErrorCode();
        // Any other error code is wrapped by AbstractWxManagerService.error, keeping WeChat's
        // message and code.
        return code == 40029 || code == 40163 ? new CodeInvalidException() : AbstractWxManagerService.error(e);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public LoginResponse login(String appId, String code, String ip, @Nullable String referer,
            @Nullable TokenFactory<IWxUserTokenInfo> tokenFactory) {
        // fetch may throw, for example through codeError, before anything is written.
        WxUser fetched = fetch(appId, code);
        // The requested appId always wins over anything fetch set.
        fetched.setAppId(appId);
        fetched.setLastLoginTime(LocalDateTime.now());
        // An existing row is looked up by app and openId. Only a new user gets the app name, read
        // from the app row.
        if (wxUserService.findUser(appId, fetched.getOpenId()) == null) {
            fetched.setAppName(appService.selectById(appId).getAppName());
            wxUserService.insert(fetched);
        } else {
            // Writes the freshly fetched fields over the stored user.
            wxUserService.updateById(fetched);
        }
        // Re-read so the log and the response see the whole stored row, including fields fetch did
        // not fill, such as activated or appName on an update.
        WxUser user = wxUserService.findUser(appId, fetched.getOpenId());
        WxUserLoginLog log = new WxUserLoginLog();
        // Copies every same-named, compatible property (openId, appId, unionId, nickName,
        // activated and so on) from the user into the log.
        BeanUtils.copyProperties(user, log);
        // Equals the lastLoginTime set above, so the user row and its log share one timestamp.
        log.setLoginTime(user.getLastLoginTime());
        log.setIp(ip);
        log.setReferer(referer);
        loginLogService.insert(log);
        // A null tokenFactory resolves to the default one here.
        return buildLoginResponse(user, factory(tokenFactory), ip);
    }

    @Override
    public LoginResponse buildLoginResponse(WxUser wxUser, TokenFactory<IWxUserTokenInfo> tokenFactory, String ip) {
        // The IP is checked before any token is created, so a refused IP gets no tokens.
        if (!tokenFactory.acceptIp(ip)) {
            throw new AccessTokenInvalidException();
        }
        LoginResponse response = new LoginResponse();
        response.setOpenId(wxUser.getOpenId());
        response.setActivated(wxUser.getActivated());
        // The user itself is the token payload, since WxUser implements IWxUserTokenInfo.
        response.setAccessToken(tokenFactory.createAccessToken(wxUser));
        response.setRefreshToken(tokenFactory.createRefreshToken(wxUser));
        response.setExpiresIn(tokenFactory.getAccessTokenExpiresIn());
        return response;
    }

    protected TokenFactory<IWxUserTokenInfo> factory(@Nullable TokenFactory<IWxUserTokenInfo> tokenFactory) {
        // The default requires at least one registered factory for IWxUserTokenInfo; when several
        // are registered, the first one in the list is used.
        return tokenFactory != null ? tokenFactory : TokenFactoryManager.getTokenFactories(IWxUserTokenInfo.class).get(0);
    }
}
