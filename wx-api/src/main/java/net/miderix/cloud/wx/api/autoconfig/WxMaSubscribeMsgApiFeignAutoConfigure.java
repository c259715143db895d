/*
 * Provides a WxMaSubscribeMsgApi bean that sends subscribe messages through the Feign client
 * FeignWxMaSubscribeMsgApi. It is registered only when no other WxMaSubscribeMsgApi bean exists.
 * Because it runs after WxMaSubscribeMsgApiLocalServiceAutoConfigure, a local-service wrapper
 * created there, when the service class is present, takes precedence over this remote one.
 */
package net.miderix.cloud.wx.api.autoconfig;

import java.util.Map;

import net.miderix.cloud.wx.api.WxMaSubscribeMsgApi;
import net.miderix.cloud.wx.api.feign.FeignWxMaSubscribeMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 小程序发送发送订阅消息 feign 调用自动配置.
 */
@Configuration
@AutoConfigureAfter(WxMaSubscribeMsgApiLocalServiceAutoConfigure.class)
public class WxMaSubscribeMsgApiFeignAutoConfigure {

    private static class WxMaSubscribeMsgApiFeignWrapper implements WxMaSubscribeMsgApi {

        private final FeignWxMaSubscribeMsgApi api;

        public WxMaSubscribeMsgApiFeignWrapper(FeignWxMaSubscribeMsgApi api) {
            this.api = api;
        }

        @Override
        public Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest sendData) {
            // The Feign client's result map is returned as it is, with no unwrapping, unlike the
            // token methods of the other wrappers, which take a field out of a response object.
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
    @ConditionalOnMissingBean(WxMaSubscribeMsgApi.class)
    public WxMaSubscribeMsgApi wxMaSubscribeMsgApiFeignWrapper(FeignWxMaSubscribeMsgApi api) {
        // The Feign client is the wrapper's only state, so one instance serves every app id.
        return new WxMaSubscribeMsgApiFeignWrapper(api);
    }
}
