/*
 * Builds a Feign fallback for the client interface that a subclass gives as its type argument.
 * create resolves that interface and returns a JDK proxy for it. The proxy answers Object methods
 * locally, and every interface call logs the cause and rethrows it as an ApplicationException.
 */
package net.miderix.cloud.api.core.feign;

import java.lang.reflect.Proxy;

import net.miderix.commons.exception.ApplicationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.core.ResolvableType;

/**
 * Fallback of a Feign client {@code T}: every call logs the cause and fails with it as an {@link ApplicationException}.
 */
public abstract class AbstractFallbackFactory<T> implements FallbackFactory<T> {

    private static final Logger log = LoggerFactory.getLogger(AbstractFallbackFactory.class);

    @Override
    @SuppressWarnings("unchecked")
    public T create(Throwable cause) {
        // Reads the type argument from the subclass declaration, e.g. extends
        // AbstractFallbackFactory<UserApi> yields UserApi, so the proxy implements only that
        // interface.
        Class<?> type = ResolvableType.forClass(getClass()).as(AbstractFallbackFactory.class).resolveGeneric(0);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals compares identity and hashCode uses the identity hash, so the proxy works
                // in collections without logging or throwing.
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName() + " fallback";
            }
            log.error("{}.{} fallback", type.getSimpleName(), method.getName(), cause);
            // A cause that is already an ApplicationException is rethrown as is; any other is
            // wrapped with its own message.
            throw cause instanceof ApplicationException ? (ApplicationException) cause
                    : new ApplicationException(cause.getMessage(), cause);
        });
    }
}
