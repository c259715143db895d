/*
 * Contributes the messages/lock path as a MultiMessageSourceProvider bean; the configuration is
 * processed before MultiMessageSourceAwareAutoConfigure.
 */
package net.miderix.cloud.lock.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分布式锁消息提供自动配置类.
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class LockMultiMessageSourceProviderAutoConfigure {

    @Bean
    public MultiMessageSourceProvider lockMultiMessageSourceProvider() {
        // A lambda works because the provider has a single method to implement; it returns just
        // the path string.
        return () -> "messages/lock";
    }
}
