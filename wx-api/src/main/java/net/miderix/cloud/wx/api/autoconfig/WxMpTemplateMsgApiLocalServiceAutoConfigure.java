/*
 * Exposes the in-process WxMpTemplateMsgService as a WxMpTemplateMsgApi bean, so that code in the
 * same application sends template messages without a remote call. WrapperCondition gates the whole
 * configuration and requires the service class to be loadable. The Feign configuration runs after
 * this one and backs off when this bean exists, so the presence of the service module decides
 * which wrapper callers get.
 */
package net.miderix.cloud.wx.api.autoconfig;

import java.util.Map;

import net.miderix.cloud.wx.api.WxMpTemplateMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMpTemplateMsgService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 公众号发送消息（本地无服务调用）.
 */
@Configuration
@Conditional(WxMpTemplateMsgApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxMpTemplateMsgApiLocalServiceAutoConfigure {

    /**
     * The probe uses the class name as a string, so evaluating it does not need a direct type
     * reference to the service class.
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                ClassLoader classLoader = WxMpTemplateMsgApiLocalServiceAutoConfigure.WrapperCondition.class.getClassLoader();
                // When the class is missing, loadClass throws ClassNotFoundException and the catch
                // returns false, so none of this configuration's beans are created.
                return classLoader.loadClass("net.miderix.cloud.wx.service.service.WxMpTemplateMsgService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxMpTemplateMsgApiLocalServiceWrapper implements WxMpTemplateMsgApi {

        private final WxMpTemplateMsgService service;

        public WxMpTemplateMsgApiLocalServiceWrapper(WxMpTemplateMsgService service) {
            this.service = service;
        }

        @Override
        public Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest sendData) {
            // The call is delegated directly, so the service's map or any exception it throws
            // reaches the caller unchanged.
            return service.sendMsg(appId, sendData);
        }
    }

    /**
     * @param service 公众号发送消息Service
     * @return API
     * @see net.miderix.cloud.wx.service.service.WxMpTemplateMsgService
     */
    @Bean
    public WxMpTemplateMsgApi wxMpTemplateMsgApiLocalServiceWrapper(WxMpTemplateMsgService service) {
        // This method has no missing-bean guard: it runs whenever the condition matches, and it
        // needs a WxMpTemplateMsgService bean in the context to inject.
        return new WxMpTemplateMsgApiLocalServiceWrapper(service);
    }
}
