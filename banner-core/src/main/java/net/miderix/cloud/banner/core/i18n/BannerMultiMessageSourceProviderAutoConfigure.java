/*
 * Registers a bean that supplies the banner message resource base name, and its auto-configuration
 * is ordered before MultiMessageSourceAwareAutoConfigure so the bean is defined first.
 */
package net.miderix.cloud.banner.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * banner 多语言配置
 *
 */
@Configuration(proxyBeanMethods = false)
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
public class BannerMultiMessageSourceProviderAutoConfigure {

	/**
	 * banner多语言加载配置
	 *
	 * @return banner多语言加载提供者
	 */
	@Bean
	public MultiMessageSourceProvider bannerMultiMessageSourceProvider() {
		// The lambda implements the provider's single abstract method and returns the base name
		// messages/banner on every call.
		return () -> "messages/banner";
	}
}
