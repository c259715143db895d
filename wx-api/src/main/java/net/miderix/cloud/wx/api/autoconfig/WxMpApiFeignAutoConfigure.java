/*
 * Provides a WxMpApi bean that sends login and access-token requests through the Feign client
 * FeignWxMpApi. It is registered only when no other WxMpApi bean exists. Because it runs after
 * WxMpApiLocalServiceAutoConfigure, a local-service bean created there takes precedence over this
 * remote fallback.
 */
package net.miderix.cloud.wx.api.autoconfig;

import net.miderix.cloud.wx.api.WxMpApi;
import net.miderix.cloud.wx.api.feign.FeignWxMpApi;
import net.miderix.cloud.wx.core.domain.LoginResponse;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 公众号API feign 调用自动配置.
 */
@Configuration
@AutoConfigureAfter(WxMpApiLocalServiceAutoConfigure.class)
public class WxMpApiFeignAutoConfigure {

    private static class WxMpApiFeignWrapper implements WxMpApi {

        private final FeignWxMpApi api;

        public WxMpApiFeignWrapper(FeignWxMpApi api) {
            this.api = api;
        }

        @Override
        public LoginResponse login(String appId, String code) {
            // The Feign client's LoginResponse is returned without any conversion.
            return api.login(appId, code);
        }

        @Override
        public String getAccessToken(String appId) {
            // Only the token string is extracted from the Feign response object, and its other
            // fields are discarded.
            return api.getAccessToken(appId).getAccessToken();
        }
    }

    /**
     * API FeignApi 封装（本地无服务调用）.
     *
     * @param api FeignApi
     * @return API feign 封装
     */
    @Bean
    @ConditionalOnMissingBean(WxMpApi.class)
    public WxMpApi wxMpApiFeignWrapper(FeignWxMpApi api) {
        // The wrapper holds only the injected client, so one instance serves all app ids.
        return new WxMpApiFeignWrapper(api);
    }
}
