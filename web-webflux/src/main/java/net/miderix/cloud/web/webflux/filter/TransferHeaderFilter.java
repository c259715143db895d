/*
 * A WebFilter that, when the request maps to a handler of the given RequestMappingHandlerMapping,
 * runs the rest of the chain with the whole request HttpHeaders in the Reactor Context under
 * CONTEXT_KEY. Unmapped requests and failed lookups pass through unchanged.
 */
package net.miderix.cloud.web.webflux.filter;

import org.springframework.web.reactive.result.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;
import reactor.util.context.Context;

/**
 * header传递过滤器: 映射到控制器方法的请求, 把请求头放入 Reactor Context 的 {@link #CONTEXT_KEY}, 供向下游发出的请求传递.
 */
public class TransferHeaderFilter implements WebFilter {

    public static final String CONTEXT_KEY = TransferHeaderFilter.class.getName();

    private final RequestMappingHandlerMapping requestMappingHandlerMapping;

    public TransferHeaderFilter(RequestMappingHandlerMapping requestMappingHandlerMapping) {
        this.requestMappingHandlerMapping = requestMappingHandlerMapping;
    }

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        // Unlike CurrentOperatorFilter there is no header precheck, so the handler lookup runs on
        // every request.
        return requestMappingHandlerMapping.getHandler(exchange).hasElement().onErrorReturn(false)
                .flatMap(mapped -> mapped
                        ? chain.filter(exchange).contextWrite(Context.of(CONTEXT_KEY, exchange.getRequest().getHeaders()))
                        : chain.filter(exchange));
    }
}
