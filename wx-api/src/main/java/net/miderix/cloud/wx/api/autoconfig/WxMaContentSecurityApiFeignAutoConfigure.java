/*
 * Provides a WxMaContentSecurityApi bean whose image and text checks are forwarded to the Feign
 * client FeignWxMaContentSecurityApi. The bean is registered only when no other
 * WxMaContentSecurityApi bean exists. Because this runs after
 * WxMaContentSecurityApiLocalServiceAutoConfigure, a bean from that configuration wins and this
 * remote wrapper is used only as the fallback.
 */
package net.miderix.cloud.wx.api.autoconfig;

import net.miderix.cloud.wx.api.WxMaContentSecurityApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaContentSecurityApi;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 小程序内容安全API feign 调用自动配置.
 *
 */
@Configuration
@AutoConfigureAfter(WxMaContentSecurityApiLocalServiceAutoConfigure.class)
public class WxMaContentSecurityApiFeignAutoConfigure {

    private static class WxMaContentSecurityApiFeignWrapper implements WxMaContentSecurityApi {

        private final FeignWxMaContentSecurityApi api;

        public WxMaContentSecurityApiFeignWrapper(FeignWxMaContentSecurityApi api) {
            this.api = api;
        }

        @Override
        public void checkImage(String appId, String fileUrl) {
            // Only the arguments are forwarded; the Feign call's result, if it has one, is not
            // read, and the void method returns nothing to the caller.
            api.checkImage(appId, fileUrl);
        }

        @Override
        public void checkMessage(String appId, String msg) {
            // The text to check goes to the remote client unchanged, with no trimming or length
            // handling here.
            api.checkMessage(appId, msg);
        }
    }

    /**
     * API FeignApi 封装（本地无服务调用）.
     *
     * @param api FeignApi
     * @return API feign 封装
     */
    @Bean
    @ConditionalOnMissingBean(WxMaContentSecurityApi.class)
    public WxMaContentSecurityApi wxMaContentSecurityApiFeignWrapper(FeignWxMaContentSecurityApi api) {
        return new WxMaContentSecurityApiFeignWrapper(api);
    }
}
