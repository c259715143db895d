/*
 * Runs before Spring Boot's MessageSourceAutoConfiguration. Unless the current context already
 * defines a bean named messageSource, it defines one that reads every basename offered by
 * MultiMessageSourceProvider beans. A module adds its bundle by declaring such a provider bean.
 */
package net.miderix.cloud.commons.i18n;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.SearchStrategy;
import org.springframework.boot.autoconfigure.context.MessageSourceAutoConfiguration;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Merges the bundles of every {@link MultiMessageSourceProvider} into the application's MessageSource.
 */
@AutoConfiguration(before = MessageSourceAutoConfiguration.class)
public class MultiMessageSourceAwareAutoConfigure {

    /**
     * The application context uses the bean with this name as its MessageSource.
     * SearchStrategy.CURRENT ignores a bean of that name in a parent context.
     */
    @Bean(name = AbstractApplicationContext.MESSAGE_SOURCE_BEAN_NAME)
    @ConditionalOnMissingBean(name = AbstractApplicationContext.MESSAGE_SOURCE_BEAN_NAME, search = SearchStrategy.CURRENT)
    public MessageSource messageSource(ObjectProvider<MultiMessageSourceProvider> providers) {
        ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
        messageSource.setDefaultEncoding("UTF-8");
        // Without fallback to the system locale, an unsupported locale goes straight to the base
        // bundle rather than to a file for the JVM's locale.
        messageSource.setFallbackToSystemLocale(false);
        // Providers are taken in order and duplicate basenames are dropped, so a bundle named
        // twice is added once; for a key found in several bundles, the earlier basename wins.
        providers.orderedStream().map(MultiMessageSourceProvider::getBasename).distinct().forEach(messageSource::addBasenames);
        return messageSource;
    }
}
