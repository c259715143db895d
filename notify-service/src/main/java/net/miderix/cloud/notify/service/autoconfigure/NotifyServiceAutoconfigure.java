/*
 * Declares scanning of the notify service package for components and of its mapper subpackage for
 * MyBatis mappers, binds VerificationCodeProperties, and supplies a fallback RestTemplate bean.
 */
package net.miderix.cloud.notify.service.autoconfigure;

import net.miderix.cloud.notify.service.properties.VerificationCodeProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.web.client.RestTemplate;

/**
 * 配置加载
 */
@Configurable
@ComponentScan("net.miderix.cloud.notify.service")
@MapperScan("net.miderix.cloud.notify.service.mapper")
@EnableConfigurationProperties({ VerificationCodeProperties.class })
public class NotifyServiceAutoconfigure {

	/**
	 * 配置 RestTemplate
	 *
	 * @return RestTemplate
	 */
	@Bean
	@ConditionalOnMissingBean(RestTemplate.class)
	public RestTemplate restTemplate() {
		// A client with default settings, created only when the context holds no other
		// RestTemplate bean; any such bean takes precedence.
		return new RestTemplate();
	}
}
