/*
 * Supplies a WxCpApi bean that calls the in-process WxCpManagerService directly, but only when
 * that class is on the classpath. WrapperCondition gates the whole configuration by trying to load
 * the class. The wrapper looks up the per-app WxCpService from the manager on each call. It turns
 * any WxErrorException into the exception AbstractWxManagerService.error builds.
 */
package net.miderix.cloud.wx.api.autoconfig;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.cp.api.WxCpService;
import me.chanjar.weixin.cp.bean.WxCpOauth2UserInfo;

import net.miderix.cloud.wx.api.WxCpApi;
import net.miderix.cloud.wx.core.domain.WxCpOauth2UserInfoDTO;
import net.miderix.cloud.wx.service.service.WxCpManagerService;
import net.miderix.cloud.wx.service.service.impl.AbstractWxManagerService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 企业微信API（本地无服务调用）.
 */
@Configuration
@Conditional(WxCpApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxCpApiLocalServiceAutoConfigure {

    /**
     * Matches only when the service class can be loaded (the wx service itself).
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                // Any load failure, such as ClassNotFoundException, makes the condition false, so
                // this configuration and its bean are skipped where the wx service class is
                // absent.
                return WxCpApiLocalServiceAutoConfigure.class.getClassLoader().loadClass("net.miderix.cloud.wx.service.service.WxCpManagerService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxCpApiLocalServiceWrapper implements WxCpApi {

        private final WxCpManagerService managerService;

        WxCpApiLocalServiceWrapper(WxCpManagerService managerService) {
            this.managerService = managerService;
        }

        @Override
        public String getAccessToken(String appId) {
            try {
                // The service is looked up by appId on every call, so each app's token comes from
                // its own service instance.
                return managerService.getService(appId).getAccessToken();
            } catch (WxErrorException e) {
                // WxCpApi declares no checked exceptions, so the checked WxErrorException is
                // replaced by the unchecked exception that error returns.
                throw AbstractWxManagerService.error(e);
            }
        }

        @Override
        public WxCpOauth2UserInfoDTO getCodeInfo(String appId, String code) {
            // This call sits outside the try block, since getService throws no WxErrorException.
            // One instance supplies both the OAuth service and the agent id.
            WxCpService service = managerService.getService(appId);
            try {
                // The agent id is read from this app's own config storage, so the code is resolved
                // against that app's agent.
                WxCpOauth2UserInfo info = service.getOauth2Service().getUserInfo(service.getWxCpConfigStorage().getAgentId(), code);
                WxCpOauth2UserInfoDTO dto = new WxCpOauth2UserInfoDTO();
                dto.setUserId(info.getUserId());
                dto.setOpenId(info.getOpenId());
                dto.setDeviceId(info.getDeviceId());
                dto.setUserTicket(info.getUserTicket());
                // Integer.valueOf would throw on a null, so a missing expiresIn is carried through
                // as null; a present value such as 7200 becomes Integer 7200.
                dto.setExpiresIn(info.getExpiresIn() == null ? null : Integer.valueOf(info.getExpiresIn()));
                return dto;
            } catch (WxErrorException e) {
                throw AbstractWxManagerService.error(e);
            }
        }
    }

    /**
     * Because of parameter injection, the bean needs a WxCpManagerService bean in the context, not
     * just the class on the classpath.
     */
    @Bean
    public WxCpApi wxCpApiLocalServiceWrapper(WxCpManagerService managerService) {
        return new WxCpApiLocalServiceWrapper(managerService);
    }
}
