/*
 * Adds a WebFluxRequestIpHandlerMethodArgumentResolver to WebFlux controller argument resolution
 * by acting as a WebFluxConfigurer, which Spring calls while it builds the annotated-handler
 * infrastructure.
 */
package net.miderix.cloud.web.webflux.autoconfigure;

import net.miderix.cloud.web.webflux.support.WebFluxRequestIpHandlerMethodArgumentResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.web.reactive.config.WebFluxConfigurer;
import org.springframework.web.reactive.result.method.annotation.ArgumentResolverConfigurer;

/**
 * WebFlux请求IP地址参数注入.
 *
 */
@AutoConfiguration
public class WebFluxRequestIpHandlerMethodArgumentResolverAutoConfigure implements WebFluxConfigurer {

	private static final Logger log = LoggerFactory.getLogger(WebFluxRequestIpHandlerMethodArgumentResolverAutoConfigure.class);

	@Override
	public void configureArgumentResolvers(ArgumentResolverConfigurer configurer) {
		// A new resolver instance is added on each call, and WebFlux consults custom resolvers
		// after its built-in annotation-based ones.
		configurer.addCustomResolver(new WebFluxRequestIpHandlerMethodArgumentResolver());
		// Logged at debug level only, so it appears only when this class's logger has debug
		// enabled.
		log.debug("add WebFluxRequestIpHandlerMethodArgumentResolver");
	}

}
