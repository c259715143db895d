/*
 * Contributes a MultiMessageSourceProvider bean, a lambda that returns the messages/uploader base
 * name. AutoConfigureBefore processes this configuration ahead of
 * MultiMessageSourceAwareAutoConfigure, so the provider is already defined when that one is
 * evaluated.
 */
package net.miderix.cloud.uploader.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 上传消息提供自动配置类.
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class UploaderMultiMessageSourceProviderAutoConfigure {

    @Bean
    public MultiMessageSourceProvider uploaderMultiMessageSourceProvider() {
        return () -> "messages/uploader";
    }
}
