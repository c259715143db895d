/*
 * Contributes the messages/commons bundle as a MultiMessageSourceProvider. It is ordered before
 * MultiMessageSourceAwareAutoConfigure, whose merged MessageSource collects every provider bean.
 */
package net.miderix.cloud.commons.i18n;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 公共消息提供自动配置类.
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class CommonsMultiMessageSourceProviderAutoConfigure {

    @Bean
    public MultiMessageSourceProvider commonsMultiMessageSourceProvider() {
        // A lambda suffices because MultiMessageSourceProvider has a single method.
        return () -> "messages/commons";
    }
}
