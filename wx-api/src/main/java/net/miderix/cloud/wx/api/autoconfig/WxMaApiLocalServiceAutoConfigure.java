/*
 * Supplies a WxMaApi bean that serves mini program calls from the in-process WxMaLoginService and
 * WxMaManagerService. It is enabled only when WxMaLoginService can be loaded. Login, registration
 * and phone lookup go to the login service with fixed local caller details. Access tokens come
 * from the manager's per-app service, with WxErrorException rewrapped by
 * AbstractWxManagerService.error.
 */
package net.miderix.cloud.wx.api.autoconfig;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.api.WxMaApi;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.service.service.WxMaLoginService;
import net.miderix.cloud.wx.service.service.WxMaManagerService;
import net.miderix.cloud.wx.service.service.impl.AbstractWxManagerService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 小程序API（本地无服务调用）.
 */
@Configuration
@Conditional(WxMaApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxMaApiLocalServiceAutoConfigure {

    /**
     * Matches only when the service class can be loaded (the wx service itself).
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                // Only WxMaLoginService is probed; WxMaManagerService must still exist as a bean
                // when the wrapper is built, or context startup fails.
                return WxMaApiLocalServiceAutoConfigure.class.getClassLoader().loadClass("net.miderix.cloud.wx.service.service.WxMaLoginService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxMaApiLocalServiceWrapper implements WxMaApi {

        private final WxMaLoginService loginService;

        private final WxMaManagerService managerService;

        WxMaApiLocalServiceWrapper(WxMaLoginService loginService, WxMaManagerService managerService) {
            this.loginService = loginService;
            this.managerService = managerService;
        }

        @Override
        public LoginResponse login(String appId, String code) {
            return loginService.login(appId, code, "127.0.0.1", null, null);
        }

        @Override
        public LoginResponse register(String appId, String openId, MaEncryptedData encryptedData) {
            return loginService.register(appId, openId, encryptedData, null, "127.0.0.1");
        }

        @Override
        public String getAccessToken(String appId) {
            try {
                return managerService.getService(appId).getAccessToken();
            } catch (WxErrorException e) {
                // WxMaApi declares no checked exceptions, so the checked WxErrorException is
                // replaced by the unchecked exception that error returns.
                throw AbstractWxManagerService.error(e);
            }
        }

        @Override
        public String getPhoneNumber(String appId, String openId, MaEncryptedData encryptedData) {
            // Passed straight through with no wrapping, so any exception comes from the login
            // service as it was thrown.
            return loginService.getPhoneNumber(appId, openId, encryptedData);
        }
    }

    @Bean
    public WxMaApi wxMaApiLocalServiceWrapper(WxMaLoginService loginService, WxMaManagerService managerService) {
        return new WxMaApiLocalServiceWrapper(loginService, managerService);
    }
}
