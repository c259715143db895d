/*
 * Registers a Spring configuration that supplies the region message basename as a
 * MultiMessageSourceProvider bean, and asks Spring Boot to process it before
 * MultiMessageSourceAwareAutoConfigure.
 */
package net.miderix.cloud.region.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 地区国际化信息basename提供者自动配置
 *
 */
@Configuration(proxyBeanMethods = false)
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
public class RegionMultiMessageSourceProviderAutoConfigure {

    /**
     * With proxyBeanMethods off, direct calls to this method are not intercepted and each one
     * builds a new provider.
     */
    @Bean
    public MultiMessageSourceProvider regionMultiMessageSourceProvider() {
        // The lambda's only job is returning this fixed basename path.
        return () -> "messages/region";
    }
}
