/*
 * Supplies the "messages/article" base name to the shared message-source setup as a
 * MultiMessageSourceProvider bean. @AutoConfigureBefore applies this configuration ahead of
 * MultiMessageSourceAwareAutoConfigure, and proxyBeanMethods = false is sufficient because no bean
 * method calls another.
 */
package net.miderix.cloud.article.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 文章消息提供自动配置类.
 */
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
@Configuration(proxyBeanMethods = false)
public class ArticleMultiMessageSourceProviderAutoConfigure {

    /**
     * 文章消息资源配置提供者.
     *
     * @return 文章消息资源配置提供者
     */
    @Bean
    public MultiMessageSourceProvider articleMultiMessageSourceProvider() {
        return () -> "messages/article";
    }
}
