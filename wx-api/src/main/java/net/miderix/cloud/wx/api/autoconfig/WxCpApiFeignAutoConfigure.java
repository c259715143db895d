/*
 * Provides a WxCpApi bean that forwards each call to the Feign client FeignWxCpApi, and only when
 * no other WxCpApi bean is already defined. Running after WxCpApiLocalServiceAutoConfigure lets a
 * local-service bean registered there be seen first by the missing-bean check, so this remote
 * wrapper only serves as the fallback.
 */
package net.miderix.cloud.wx.api.autoconfig;

import net.miderix.cloud.wx.api.WxCpApi;
import net.miderix.cloud.wx.api.feign.FeignWxCpApi;
import net.miderix.cloud.wx.core.domain.WxCpOauth2UserInfoDTO;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 企业微信API feign 调用自动配置.
 */
@Configuration
@AutoConfigureAfter(WxCpApiLocalServiceAutoConfigure.class)
public class WxCpApiFeignAutoConfigure {

    private static class WxCpApiFeignWrapper implements WxCpApi {

        private final FeignWxCpApi api;

        public WxCpApiFeignWrapper(FeignWxCpApi api) {
            this.api = api;
        }

        @Override
        public String getAccessToken(String appId) {
            // The Feign client returns a response object, and only its access-token string is
            // handed back, so any other fields in that response are dropped here.
            return api.getAccessToken(appId).getAccessToken();
        }

        @Override
        public WxCpOauth2UserInfoDTO getCodeInfo(String appId, String code) {
            // The user info from the Feign client is returned unchanged.
            return api.getCodeInfo(appId, code);
        }
    }

    /**
     * API FeignApi 封装（本地无服务调用）.
     *
     * @param api FeignApi
     * @return API feign 封装
     */
    @Bean
    @ConditionalOnMissingBean(WxCpApi.class)
    public WxCpApi wxCpApiFeignWrapper(FeignWxCpApi api) {
        // The injected Feign client is the only state the wrapper holds, so one wrapper instance
        // serves all app ids.
        return new WxCpApiFeignWrapper(api);
    }
}
