/*
 * Provides a WxMaApi bean that sends login, registration, token and phone-number requests through
 * the Feign client FeignWxMaApi. The bean is created only when no other WxMaApi bean exists.
 * Because this runs after WxMaApiLocalServiceAutoConfigure, a local-service bean defined there
 * takes precedence and this wrapper is the remote fallback.
 */
package net.miderix.cloud.wx.api.autoconfig;

import net.miderix.cloud.wx.api.WxMaApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaApi;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 小程序API feign 调用自动配置.
 */
@Configuration
@AutoConfigureAfter(WxMaApiLocalServiceAutoConfigure.class)
public class WxMaApiFeignAutoConfigure {

    private static class WxMaApiFeignWrapper implements WxMaApi {

        private final FeignWxMaApi api;

        public WxMaApiFeignWrapper(FeignWxMaApi api) {
            this.api = api;
        }

        @Override
        public LoginResponse login(String appId, String code) {
            // login and register pass their arguments straight through and return the Feign
            // client's LoginResponse with no conversion.
            return api.login(appId, code);
        }

        @Override
        public LoginResponse register(String appId, String openId, MaEncryptedData encryptedData) {
            return api.register(appId, openId, encryptedData);
        }

        @Override
        public String getAccessToken(String appId) {
            // Only the token string is taken out of the Feign response object, so callers get a
            // plain String instead of the response type.
            return api.getAccessToken(appId).getAccessToken();
        }

        @Override
        public String getPhoneNumber(String appId, String openId, MaEncryptedData encryptedData) {
            // The phone number is likewise pulled out of the Feign response, and the rest of that
            // response is discarded.
            return api.getPhoneNumber(appId, openId, encryptedData).getPhoneNumber();
        }
    }

    /**
     * API FeignApi 封装（本地无服务调用）.
     *
     * @param api FeignApi
     * @return API feign 封装
     */
    @Bean
    @ConditionalOnMissingBean(WxMaApi.class)
    public WxMaApi wxMaApiFeignWrapper(FeignWxMaApi api) {
        // The wrapper keeps only the injected Feign client, so a single instance handles calls for
        // any app id.
        return new WxMaApiFeignWrapper(api);
    }
}
