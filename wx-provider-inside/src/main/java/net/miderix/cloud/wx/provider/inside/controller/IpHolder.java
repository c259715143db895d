/*
 * Resolves the client IP of the current HTTP request from Spring's thread-bound request context,
 * and falls back to a loopback address when no servlet request is bound, such as on threads
 * outside a request.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.commons.ip.IpUtils;

import org.springframework.lang.Nullable;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * ip持有者
 */
public class IpHolder {

    /**
     * Private constructor, since the class is used only through its static methods.
     */
    private IpHolder() {
    }

    /**
     * 获取ip
     *
     * @return ip
     */
    public static String getIp() {
        HttpServletRequest request = getRequest();
        // Returns the fixed loopback address instead of null when no request is available.
        return request == null ? "127.0.0.1" : IpUtils.getIp(request);
    }

    @Nullable
    private static HttpServletRequest getRequest() {

        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();

        // The instanceof check also rejects null, so both missing and non-servlet attributes yield
        // null.
        if (!(requestAttributes instanceof ServletRequestAttributes)) {
            return null;
        }

        ServletRequestAttributes servletRequestAttributes = ((ServletRequestAttributes) requestAttributes);
        return servletRequestAttributes.getRequest();
    }

}
