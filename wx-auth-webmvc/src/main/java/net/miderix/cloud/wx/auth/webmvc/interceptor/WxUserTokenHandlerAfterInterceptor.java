/*
 * Hooks the base interceptor's preHandleWithoutToken step and fails with
 * AccessTokenInvalidException when WxUserContextHandler holds no wx user.
 */
package net.miderix.cloud.wx.auth.webmvc.interceptor;

import net.miderix.cloud.auth.webmvc.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.wx.auth.WxUserContextHandler;

import org.springframework.stereotype.Component;

/**
 * 前置拦截器.
 *
 */
@Component
public class WxUserTokenHandlerAfterInterceptor extends AbstractHandlerInterceptor {

    /**
     * web过滤器前置处理.
     */
    @Override
    protected void preHandleWithoutToken() {

        // An empty Optional means no wx user is in the context, so the exception propagates out of
        // this step.
        if (WxUserContextHandler.getWxUserOptional().isEmpty()) {
            throw new AccessTokenInvalidException();
        }
    }
}
