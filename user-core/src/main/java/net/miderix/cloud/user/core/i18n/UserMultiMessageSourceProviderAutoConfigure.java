/*
 * Registers "messages/user" as a MultiMessageSourceProvider for the user messages.
 * @AutoConfigureBefore orders this auto-configuration ahead of
 * MultiMessageSourceAwareAutoConfigure.
 */
package net.miderix.cloud.user.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 用户消息提供自动配置类.
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class UserMultiMessageSourceProviderAutoConfigure {

    @Bean
    public MultiMessageSourceProvider userMultiMessageSourceProvider() {
        // The lambda implements the provider's single method and returns the fixed base name.
        return () -> "messages/user";
    }
}
