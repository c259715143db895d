/*
 * Serves login, token refresh and current-user endpoints for a WeChat app, generic over the login
 * service so each subclass picks its flow and request path. Login hands the code to the login
 * service along with the client IP and Referer header. Refresh picks the first registered token
 * factory that accepts both the refresh token and the client IP, parses the token, and checks it
 * against the path's app ID. It then builds a fresh login response for the stored user. getInfo
 * reads app and open IDs from WxUserContextHandler and, unlike the other two endpoints, carries no
 * @IgnoreLogin.
 */
package net.miderix.cloud.wx.provider.wx.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.auth.annotation.IgnoreLogin;
import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.auth.factory.TokenFactoryManager;
import net.miderix.cloud.commons.exception.RefreshTokenInvalidException;
import net.miderix.cloud.commons.ip.IpUtils;
import net.miderix.cloud.wx.auth.WxUserContextHandler;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.core.exception.WxUserInvalidException;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.LoginService;
import net.miderix.cloud.wx.service.service.WxUserService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 抽象微信控制面板控制接口.
 */
public abstract class AbstractWxControlPanelController<LS extends LoginService> {

    /**
     * Shared with subclasses; the LS type parameter lets a subclass call its own login service
     * type without casting.
     */
    protected final WxUserService wxUserService;

    protected final LS loginService;

    /**
     * 构造方法.
     *
     * @param wxUserService
     *         微信用户接口
     * @param loginService
     *         登录接口
     */
    public AbstractWxControlPanelController(WxUserService wxUserService, LS loginService) {
        this.wxUserService = wxUserService;
        this.loginService = loginService;
    }

    /**
     * 登录.
     *
     * @param appId
     *         应用ID
     * @param code
     *         登录码
     * @param request
     *         请求信息
     * @return 登录响应
     */
    @IgnoreLogin
    @Operation(description = "登录")
    @GetMapping("/{appId}/login/{code}")
    public LoginResponse login(
            @Parameter(name = "应用ID", required = true)
            @PathVariable("appId")
            String appId,
            @Parameter(name = "code", required = true)
            @PathVariable
            String code,
            HttpServletRequest request
    ) {
        // The Referer value is null when the client sent none, and the last argument is always
        // null here.
        return loginService.login(appId, code, IpUtils.getIp(request), request.getHeader("Referer"), null);
    }

    /**
     * 刷新Token.
     *
     * @param appId
     *         应用ID
     * @param refreshToken
     *         刷新Token
     * @param request
     *         请求信息
     * @return 登录响应
     */
    @IgnoreLogin
    @Operation(description = "刷新Token")
    @GetMapping("/{appId}/refreshToken")
    public LoginResponse refreshToken(
            @Parameter(name = "应用ID", required = true)
            @PathVariable("appId")
            String appId,
            @Parameter(name = "refreshToken", required = true)
            @RequestHeader("refreshToken")
            String refreshToken,
            HttpServletRequest request
    ) {
        // The IP is read once so factory selection and the response builder see the same address.
        String ip = IpUtils.getIp(request);
        // List order decides ties: if factory A accepts the token but rejects the IP and B accepts
        // both, B is used; if none accepts both, RefreshTokenInvalidException is thrown.
        TokenFactory<IWxUserTokenInfo> tokenFactory = TokenFactoryManager.getTokenFactories(IWxUserTokenInfo.class).stream()
                .filter(factory -> factory.acceptRefreshToken(refreshToken) && factory.acceptIp(ip))
                .findFirst()
                .orElseThrow(RefreshTokenInvalidException::new);

        // Parsed by the same factory that accepted it.
        IWxUserTokenInfo info = tokenFactory.parseByRefreshToken(refreshToken);

        // A valid token from another app is still refused, for example path app "a1" against a
        // token for "a2"; a null app ID in the token also fails, since the path value is set.
        if (!Objects.equals(appId, info.getAppId())) {
            throw new RefreshTokenInvalidException();
        }

        // Unlike findCurrentWxUser, this uses the Optional lookup, so a missing user raises
        // WxUserInvalidException here.
        return loginService.buildLoginResponse(wxUserService.findUserOptional(info.getAppId(), info.getOpenId())
                .orElseThrow(WxUserInvalidException::new), tokenFactory, ip);
    }

    /**
     * 获取个人信息.
     *
     * @return 个人信息
     */
    @Operation(description = "获取个人信息", security = @SecurityRequirement(name = "Authorization"))
    @GetMapping
    public WxUserDTO getInfo() {
        return findCurrentWxUser().convert();
    }

    /**
     * findUser signals a missing user with null, which is turned into WxUserInvalidException so
     * callers never receive null.
     */
    protected WxUser findCurrentWxUser() {
        WxUser wxUser = wxUserService.findUser(getAppId(), getOpenId());
        if (wxUser == null) {
            throw new WxUserInvalidException();
        }
        return wxUser;
    }

    /**
     * Protected, so a subclass may change where the IDs come from, and findCurrentWxUser follows
     * the override.
     */
    protected String getAppId() {
        return WxUserContextHandler.getAppId();
    }

    protected String getOpenId() {
        return WxUserContextHandler.getOpenId();
    }
}
