/*
 * Provides a WxMpTemplateMsgApi bean that sends template messages through the Feign client
 * FeignWxMpTemplateMsgApi. It is registered only when no other WxMpTemplateMsgApi bean exists.
 * Because it runs after WxMpTemplateMsgApiLocalServiceAutoConfigure, the local-service wrapper
 * created there, when the service class is on the classpath, is used ahead of this remote one.
 */
package net.miderix.cloud.wx.api.autoconfig;

import java.util.Map;

import net.miderix.cloud.wx.api.WxMpTemplateMsgApi;
import net.miderix.cloud.wx.api.feign.FeignWxMpTemplateMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 公众号发送消息 feign 调用自动配置.
 */
@Configuration
@AutoConfigureAfter(WxMpTemplateMsgApiLocalServiceAutoConfigure.class)
public class WxMpTemplateMsgApiFeignAutoConfigure {

    private static class WxMpTemplateMsgApiFeignWrapper implements WxMpTemplateMsgApi {

        private final FeignWxMpTemplateMsgApi api;

        public WxMpTemplateMsgApiFeignWrapper(FeignWxMpTemplateMsgApi api) {
            this.api = api;
        }

        @Override
        public Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest sendData) {
            // The result map from the Feign client is passed back unchanged, with no unwrapping or
            // filtering of its entries.
            return api.sendMsg(appId, sendData);
        }
    }

    /**
     * API FeignApi 封装（本地无服务调用）.
     *
     * @param api FeignApi
     * @return API feign 封装
     */
    @Bean
    @ConditionalOnMissingBean(WxMpTemplateMsgApi.class)
    public WxMpTemplateMsgApi wxMpTemplateMsgApiFeignWrapper(FeignWxMpTemplateMsgApi api) {
        // The injected Feign client is the wrapper's only field, so one instance handles every app
        // id.
        return new WxMpTemplateMsgApiFeignWrapper(api);
    }
}
