/*
 * Defines a MultiMessageSourceProvider bean that yields messages/resource. The class is ordered
 * before MultiMessageSourceAwareAutoConfigure so that this definition is registered first.
 * proxyBeanMethods is off because no bean method here calls another.
 */
package net.miderix.cloud.resource.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * i18n通用 提供配置
 *
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class ResourceMultiMessageSourceProviderAutoConfigure {

    /**
     * 通用消息资源地址
     *
     * @return 消息资源地址
     */
    @Bean
    public MultiMessageSourceProvider resourceMultiMessageSourceProvider() {
        // A lambda works here because the provider type has one abstract method, and it returns
        // the same location string on every call.
        return () -> "messages/resource";
    }
}
