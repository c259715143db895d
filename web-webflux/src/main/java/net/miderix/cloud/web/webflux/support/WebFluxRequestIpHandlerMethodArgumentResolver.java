/*
 * Resolves controller method parameters marked with RequestIp to the caller's IP, as computed by
 * IpUtils.getIp on the WebFlux request.
 */
package net.miderix.cloud.web.webflux.support;

import net.miderix.cloud.commons.ip.IpUtils;
import net.miderix.cloud.web.webflux.request.RequestIp;

import org.springframework.core.MethodParameter;
import org.springframework.web.reactive.BindingContext;
import org.springframework.web.reactive.result.method.HandlerMethodArgumentResolver;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * WebFlux请求IP地址参数注入: {@link RequestIp} 标注的 String 参数取 {@link IpUtils#getIp} 的结果.
 */
public class WebFluxRequestIpHandlerMethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Both checks are required: an annotated parameter of any type other than String is left
        // to other resolvers.
        return parameter.hasParameterAnnotation(RequestIp.class) && parameter.getParameterType() == String.class;
    }

    @Override
    public Mono<Object> resolveArgument(MethodParameter parameter, BindingContext bindingContext,
            ServerWebExchange exchange) {
        // justOrEmpty yields an empty Mono when getIp returns null, instead of failing on a null
        // value.
        return Mono.justOrEmpty(IpUtils.getIp(exchange.getRequest()));
    }
}
