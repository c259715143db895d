/*
 * Supplies a WxMaContentSecurityApi bean that forwards image and text checks unchanged to the
 * in-process WxMaContentSecurityService. The bean is registered only when that service class can
 * be loaded. Both methods are void, so callers get no result value back from the service.
 */
package net.miderix.cloud.wx.api.autoconfig;

import net.miderix.cloud.wx.api.WxMaContentSecurityApi;
import net.miderix.cloud.wx.service.service.WxMaContentSecurityService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * 小程序内容安全API（本地无服务调用）.
 */
@Configuration
@Conditional(WxMaContentSecurityApiLocalServiceAutoConfigure.WrapperCondition.class)
public class WxMaContentSecurityApiLocalServiceAutoConfigure {

    /**
     * Matches only when the service class can be loaded (the wx service itself).
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                // A load failure of any kind yields false rather than an error, so the
                // configuration is just skipped.
                return WxMaContentSecurityApiLocalServiceAutoConfigure.class.getClassLoader().loadClass("net.miderix.cloud.wx.service.service.WxMaContentSecurityService") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static class WxMaContentSecurityApiLocalServiceWrapper implements WxMaContentSecurityApi {

        private final WxMaContentSecurityService service;

        WxMaContentSecurityApiLocalServiceWrapper(WxMaContentSecurityService service) {
            this.service = service;
        }

        @Override
        public void checkImage(String appId, String fileUrl) {
            // Unlike the other local wrappers there is no exception wrapping here; whatever the
            // service throws reaches the caller unchanged.
            service.checkImage(appId, fileUrl);
        }

        @Override
        public void checkMessage(String appId, String msg) {
            service.checkMessage(appId, msg);
        }
    }

    @Bean
    public WxMaContentSecurityApi wxMaContentSecurityApiLocalServiceWrapper(WxMaContentSecurityService service) {
        return new WxMaContentSecurityApiLocalServiceWrapper(service);
    }
}
