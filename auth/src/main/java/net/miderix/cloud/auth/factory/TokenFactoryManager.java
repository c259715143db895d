/*
 * Fetches the TokenFactory beans from the application context on every call, so
 * SpringApplicationContextUtil must already hold the context. The typed overload keeps only the
 * factories whose info type is exactly the given class.
 */
package net.miderix.cloud.auth.factory;

import java.util.List;
import java.util.stream.Collectors;

import net.miderix.spring.commons.util.SpringApplicationContextUtil;

/**
 * The {@link TokenFactory} beans of the application, in bean order.
 */
public final class TokenFactoryManager {

    private TokenFactoryManager() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<TokenFactory<?>> getTokenFactories() {
        // orderedStream follows the beans' order, and TokenHandlerInterceptor uses the first
        // factory in this order that accepts a token.
        return (List) SpringApplicationContextUtil.getApplicationContext().getBeanProvider(TokenFactory.class)
                .orderedStream().collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public static <T> List<TokenFactory<T>> getTokenFactories(Class<T> infoType) {
        // Identity comparison: a factory for a subtype or supertype of infoType is left out.
        return getTokenFactories().stream().filter(factory -> factory.getInfoType() == infoType)
                .map(factory -> (TokenFactory<T>) factory).collect(Collectors.toList());
    }
}
