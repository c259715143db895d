/*
 * Registers a MultiMessageSourceProvider bean whose lambda returns the bundle base name
 * messages/notify. The configuration is ordered before MultiMessageSourceAwareAutoConfigure, so
 * this provider bean is defined before that auto-configuration is processed.
 */
package net.miderix.cloud.notify.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 通知模块消息资源
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class NotifyMultiMessageSourceProviderAutoConfigure {

    @Bean
    public MultiMessageSourceProvider notifyMultiMessageSourceProvider() {
        return () -> "messages/notify";
    }
}
