/*
 * Active only in servlet web applications. It enables binding of TokenProperties and registers a
 * TokenHandlerInterceptor at the highest precedence, so the token context is filled before the
 * preHandle of interceptors built on AbstractHandlerInterceptor reads it.
 */
package net.miderix.cloud.auth.webmvc.autoconfig;

import net.miderix.cloud.auth.factory.TokenProperties;
import net.miderix.cloud.auth.webmvc.interceptor.TokenHandlerInterceptor;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Binds {@code auth.token} and puts the token interceptor before every other interceptor.
 */
@AutoConfiguration
@EnableConfigurationProperties(TokenProperties.class)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class TokenInterceptorAutoConfigure implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are set, so the interceptor runs on every path. It keeps no fields;
        // per-request data lives in TokenContextHolder's thread locals.
        registry.addInterceptor(new TokenHandlerInterceptor()).order(Ordered.HIGHEST_PRECEDENCE);
    }
}
