/*
 * A WebFilter for requests that carry the X-Operator header and resolve to a handler in the given
 * RequestMappingHandlerMapping. For those, the rest of the chain runs with the header value stored
 * in the Reactor Context under CONTEXT_KEY.
 */
package net.miderix.cloud.web.webflux.filter;

import org.springframework.web.reactive.result.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;
import reactor.util.context.Context;

/**
 * 当前操作者信息读取过滤器: 映射到控制器方法的请求, 把请求头 {@value #OPERATOR_HEADER} 中的操作者放入 Reactor
 * Context 的 {@link #CONTEXT_KEY}.
 */
public class CurrentOperatorFilter implements WebFilter {

    public static final String OPERATOR_HEADER = "X-Operator";

    /**
     * The class's full name is used as the key, so it is unlikely to clash with keys chosen
     * elsewhere.
     */
    public static final String CONTEXT_KEY = CurrentOperatorFilter.class.getName();

    private final RequestMappingHandlerMapping requestMappingHandlerMapping;

    public CurrentOperatorFilter(RequestMappingHandlerMapping requestMappingHandlerMapping) {
        this.requestMappingHandlerMapping = requestMappingHandlerMapping;
    }

    @Override
    public Mono<Void> filter(ServerWebExchange exchange, WebFilterChain chain) {
        String operator = exchange.getRequest().getHeaders().getFirst(OPERATOR_HEADER);
        // Without the header there is nothing to store, so the handler lookup is skipped entirely.
        if (operator == null) {
            return chain.filter(exchange);
        }
        // A lookup that errors counts as unmapped, so the chain still runs, just without the
        // context entry. contextWrite on chain.filter's result makes the value readable in the
        // work that chain does.
        return requestMappingHandlerMapping.getHandler(exchange).hasElement().onErrorReturn(false)
                .flatMap(mapped -> mapped ? chain.filter(exchange).contextWrite(Context.of(CONTEXT_KEY, operator))
                        : chain.filter(exchange));
    }
}
