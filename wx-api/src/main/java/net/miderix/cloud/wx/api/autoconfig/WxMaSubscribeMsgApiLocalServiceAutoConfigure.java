/*
 * Exposes the in-process WxMaSubscribeMessageService as a WxMaSubscribeMsgApi bean, so that code
 * in the same application sends subscribe messages without a remote call. WrapperCondition gates
 * the whole configuration and requires the service class to be loadable. The Feign configuration
 * runs after this one and backs off when the bean defined here exists, so which of the two
 * wrappers is used depends on whether the service module is on the classpath.
 */
package net.miderix.cloud.wx.api.autoconfig;

import java.util.Map;

import net.miderix.cloud.wx.api.WxMaSubscribeMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMaSubscribeMessageService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 小程序发送发送订阅消息（本地无服务调用）.
 */
@Configuration
@Conditional(WxMaSubscribeMsgApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxMaSubscribeMsgApiLocalServiceAutoConfigure {

    /**
     * The probe uses the class name as a string, so the check does not depend on a direct type
     * reference to the service class.
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                ClassLoader classLoader = WxMaSubscribeMsgApiLocalServiceAutoConfigure.WrapperCondition.class.getClassLoader();
                // If the class is absent, loadClass throws ClassNotFoundException and the catch
                // turns that into false, which skips this whole configuration.
                return classLoader.loadClass("net.miderix.cloud.wx.service.service.WxMaSubscribeMessageService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxMaSubscribeMsgApiLocalServiceWrapper implements WxMaSubscribeMsgApi {

        private final WxMaSubscribeMessageService service;

        public WxMaSubscribeMsgApiLocalServiceWrapper(WxMaSubscribeMessageService service) {
            this.service = service;
        }

        @Override
        public Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest sendData) {
            // The call is delegated directly, so whatever map or exception the service produces
            // reaches the caller unchanged.
            return service.sendMsg(appId, sendData);
        }
    }

    /**
     * @param service 小程序发送发送订阅消息Service
     * @return 小程序发送发送订阅消息API
     * @see WxMaSubscribeMessageService
     */
    @Bean
    public WxMaSubscribeMsgApi wxMaSubscribeMsgApiLocalServiceWrapper(WxMaSubscribeMessageService service) {
        // Unlike the Feign bean, this method has no missing-bean guard: it runs whenever the
        // condition matches, and it needs a WxMaSubscribeMessageService bean in the context to be
        // injected.
        return new WxMaSubscribeMsgApiLocalServiceWrapper(service);
    }
}
