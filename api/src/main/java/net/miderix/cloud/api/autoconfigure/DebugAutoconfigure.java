/*
 * Registers a Feign request interceptor that is built from the bound debug properties, but only
 * when the property spring.cloud.debug.enable equals "true"; otherwise neither the properties
 * binding nor the interceptor bean is created.
 */
package net.miderix.cloud.api.autoconfigure;

import feign.RequestInterceptor;

import net.miderix.cloud.api.debug.DebugProxyRequestInterceptor;
import net.miderix.cloud.api.properties.DebugProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 调试自动配置
 *
 */
@Configuration
@EnableConfigurationProperties({ DebugProperties.class })
@ConditionalOnProperty(prefix = "spring.cloud.debug", value = "enable", havingValue = "true")
public class DebugAutoconfigure {

    private static final Logger log = LoggerFactory.getLogger(DebugAutoconfigure.class);

    // The DebugProperties parameter is satisfied by the instance that the configuration-properties
    // annotation above registers.
    @Bean
    public RequestInterceptor debugProxyRequestInterceptor(DebugProperties properties) {
        return new DebugProxyRequestInterceptor(properties);
    }
}
