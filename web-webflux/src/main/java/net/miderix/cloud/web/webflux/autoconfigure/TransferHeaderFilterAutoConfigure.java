/*
 * Registers a TransferHeaderFilter bean as Spring Boot auto-configuration and passes it the
 * application context's WebFlux request-mapping handler mapping.
 */
package net.miderix.cloud.web.webflux.autoconfigure;

import net.miderix.cloud.web.webflux.filter.TransferHeaderFilter;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.web.reactive.result.method.annotation.RequestMappingHandlerMapping;

/**
 * header传递过滤器自动配置.
 *
 */
@AutoConfiguration
public class TransferHeaderFilterAutoConfigure {

	/**
	 * The handler mapping is resolved from the context by type, so creating this filter fails if
	 * no such bean exists.
	 */
	@Bean
	public TransferHeaderFilter transferHeaderFilter(RequestMappingHandlerMapping requestMappingHandlerMapping) {
		return new TransferHeaderFilter(requestMappingHandlerMapping);
	}

}
