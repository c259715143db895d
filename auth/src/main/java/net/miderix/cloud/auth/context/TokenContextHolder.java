package net.miderix.cloud.auth.context;

import java.util.Optional;

/**
 * The token of the current request and the info parsed from it (filled and cleared by the token interceptor).
 */
public final class TokenContextHolder {

    private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    private static final ThreadLocal<Object> INFO = new ThreadLocal<>();

    private TokenContextHolder() {
    }

    public static void set(String token, Object info) {
        TOKEN.set(token);
        INFO.set(info);
    }

    public static void clear() {
        TOKEN.remove();
        INFO.remove();
    }

    public static String getToken() {
        return TOKEN.get();
    }

    /**
     * The info of the request if it is of the given type.
     */
    public static <T> Optional<T> getInfo(Class<T> type) {
        return Optional.ofNullable(INFO.get()).filter(type::isInstance).map(type::cast);
    }
}
