/*
 * Serves internal mini program calls under /inside/wx/ma: login, registration and phone number
 * lookups go to WxMaLoginService, while access tokens come from the per-app service returned by
 * WxMaManagerService. Login and register stamp the caller's IP taken from IpHolder, which becomes
 * loopback when no request is bound.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.core.api.WxMaApi;
import net.miderix.cloud.wx.core.domain.AccessTokenInfo;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.core.domain.PhoneNumberInfo;
import net.miderix.cloud.wx.service.service.WxMaLoginService;
import net.miderix.cloud.wx.service.service.WxMaManagerService;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信小程序接口实现
 **/
@Tag(name = "小程序")
@RestController("/inside/wx/ma")
@RequestMapping("/inside/wx/ma")
public class WxMaController implements WxMaApi {

    private final WxMaLoginService loginService;

    private final WxMaManagerService managerService;

    public WxMaController(WxMaLoginService loginService,
            WxMaManagerService managerService) {
        this.loginService = loginService;
        this.managerService = managerService;
    }

    @Override
    public LoginResponse login(String appId, String code) {
        // Passes the literal "inside" and null as the last two arguments; their meaning is defined
        // by the login service.
        return loginService.login(appId, code, IpHolder.getIp(), "inside", null);
    }

    @Override
    public LoginResponse register(String appId, String openId, MaEncryptedData encryptedData) {
        // Registration passes null in the fourth position and the caller IP last, so the argument
        // order differs from login.
        return loginService.register(appId, openId, encryptedData, null, IpHolder.getIp());
    }

    @Override
    public AccessTokenInfo getAccessToken(String appId) {
        try {
            // The token string is wrapped in a response object rather than returned bare.
            AccessTokenInfo tokenInfo = new AccessTokenInfo();
            tokenInfo.setAccessToken(managerService.getService(appId).getAccessToken());
            return tokenInfo;
        } catch (WxErrorException e) {
            // WxErrorException is checked, so it is rethrown as ApplicationException carrying the
            // WeChat error message and error code.
            throw new ApplicationException(e.getError().getErrorMsg(), e, e.getError().getErrorCode());
        }
    }

    @Override
    public PhoneNumberInfo getPhoneNumber(String appId, String openId, MaEncryptedData encryptedData) {
        // Wraps the phone number string returned by the login service in a PhoneNumberInfo
        // response.
        PhoneNumberInfo info = new PhoneNumberInfo();
        info.setPhoneNumber(loginService.getPhoneNumber(appId, openId, encryptedData));
        return info;
    }

}
