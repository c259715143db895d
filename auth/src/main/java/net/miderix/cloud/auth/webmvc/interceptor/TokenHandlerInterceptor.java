package net.miderix.cloud.auth.webmvc.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.miderix.cloud.auth.context.TokenContextHolder;
import net.miderix.cloud.auth.factory.TokenFactoryManager;
import net.miderix.cloud.commons.ip.IpUtils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Reads the {@code Authorization} header (with or without {@code Bearer }), parses it with the first token factory
 * that accepts it and the caller's address, and holds token and info for the request.
 */
public class TokenHandlerInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        String token = StringUtils.trimToNull(StringUtils.removeStartIgnoreCase(
                StringUtils.trim(request.getHeader(HttpHeaders.AUTHORIZATION)), "Bearer "));
        String ip = IpUtils.getIp(request);
        Object info = token == null ? null : TokenFactoryManager.getTokenFactories().stream()
                .filter(factory -> factory.acceptAccessToken(token) && factory.acceptIp(ip)).findFirst()
                .map(factory -> factory.parseByAccessToken(token)).orElse(null);
        TokenContextHolder.set(token, info);
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        TokenContextHolder.clear();
    }
}
