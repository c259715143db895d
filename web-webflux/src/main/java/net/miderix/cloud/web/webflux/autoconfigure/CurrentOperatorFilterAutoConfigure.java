/*
 * Registers a CurrentOperatorFilter bean as Spring Boot auto-configuration and passes it the
 * application context's WebFlux request-mapping handler mapping.
 */
package net.miderix.cloud.web.webflux.autoconfigure;

import net.miderix.cloud.web.webflux.filter.CurrentOperatorFilter;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.web.reactive.result.method.annotation.RequestMappingHandlerMapping;

/**
 * 当前操作者信息读取过滤器自动配置.
 *
 */
@AutoConfiguration
public class CurrentOperatorFilterAutoConfigure {

	/**
	 * The handler mapping parameter is injected from the context by type, so this bean cannot be
	 * created without one.
	 */
	@Bean
	public CurrentOperatorFilter currentOperatorFilter(RequestMappingHandlerMapping requestMappingHandlerMapping) {
		return new CurrentOperatorFilter(requestMappingHandlerMapping);
	}

}
