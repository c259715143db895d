/*
 * Rejects a request before its handler runs unless the WeChat user context holds both an app id
 * and an open id, so whatever fills that context must run first.
 */
package net.miderix.cloud.wx.auth.web.interceptor;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.auth.web.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.wx.auth.WxUserContextHandler;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * 微信用户token验证处理器后置拦截器
 *
 */
@Component
public class WxUserTokenHandlerAfterInterceptor extends AbstractHandlerInterceptor {

    @Override
    protected void preHandle0(HttpServletRequest request, HandlerMethod handlerMethod) {
        // isAnyBlank counts null, empty or whitespace-only as blank, so either value missing fails
        // the check.
        if (StringUtils.isAnyBlank(WxUserContextHandler.getAppId(), WxUserContextHandler.getOpenId())) {
            throw new AccessTokenInvalidException();
        }
    }
}
