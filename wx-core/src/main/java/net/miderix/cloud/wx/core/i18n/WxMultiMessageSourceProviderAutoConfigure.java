/*
 * Registers a MultiMessageSourceProvider bean whose lambda returns the fixed string messages/wx.
 * @AutoConfigureBefore orders this configuration ahead of MultiMessageSourceAwareAutoConfigure.
 */
package net.miderix.cloud.wx.core.i18n;

import net.miderix.cloud.commons.i18n.MultiMessageSourceAwareAutoConfigure;
import net.miderix.cloud.commons.i18n.MultiMessageSourceProvider;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信多消息源提供方自动配置
 *
 */
@Configuration(proxyBeanMethods = false)
@AutoConfigureBefore(MultiMessageSourceAwareAutoConfigure.class)
public class WxMultiMessageSourceProviderAutoConfigure {

	/**
	 * With proxyBeanMethods = false this method is not intercepted, so each direct call builds a
	 * new lambda; have Spring inject the bean instead.
	 */
	@Bean
	public MultiMessageSourceProvider wxMultiMessageSourceProvider() {
		return () -> "messages/wx";
	}

}
