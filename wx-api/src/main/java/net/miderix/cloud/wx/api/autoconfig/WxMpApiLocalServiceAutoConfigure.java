/*
 * Supplies a WxMpApi bean for official accounts that uses the in-process WxMpLoginService and
 * WxMpManagerService, gated on WxMpLoginService being loadable. Login goes to the login service
 * with a fixed local IP. Access tokens come from the manager's per-app service, with
 * WxErrorException rewrapped by AbstractWxManagerService.error.
 */
package net.miderix.cloud.wx.api.autoconfig;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.api.WxMpApi;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.service.service.WxMpLoginService;
import net.miderix.cloud.wx.service.service.WxMpManagerService;
import net.miderix.cloud.wx.service.service.impl.AbstractWxManagerService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 公众号API（本地无服务调用）.
 */
@Configuration
@Conditional(WxMpApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxMpApiLocalServiceAutoConfigure {

    /**
     * Matches only when the service class can be loaded (the wx service itself).
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                // Only WxMpLoginService is probed; WxMpManagerService must still be available as a
                // bean when the wrapper is created.
                return WxMpApiLocalServiceAutoConfigure.class.getClassLoader().loadClass("net.miderix.cloud.wx.service.service.WxMpLoginService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxMpApiLocalServiceWrapper implements WxMpApi {

        private final WxMpLoginService loginService;

        private final WxMpManagerService managerService;

        WxMpApiLocalServiceWrapper(WxMpLoginService loginService, WxMpManagerService managerService) {
            this.loginService = loginService;
            this.managerService = managerService;
        }

        @Override
        public LoginResponse login(String appId, String code) {
            return loginService.login(appId, code, "127.0.0.1", null, null);
        }

        @Override
        public String getAccessToken(String appId) {
            try {
                return managerService.getService(appId).getAccessToken();
            } catch (WxErrorException e) {
                // WxMpApi declares no checked exceptions, so the checked WxErrorException is
                // converted into the unchecked exception that error returns.
                throw AbstractWxManagerService.error(e);
            }
        }
    }

    @Bean
    public WxMpApi wxMpApiLocalServiceWrapper(WxMpLoginService loginService, WxMpManagerService managerService) {
        return new WxMpApiLocalServiceWrapper(loginService, managerService);
    }
}
