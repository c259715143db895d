/*
 * Rejects the request with AccessTokenInvalidException when preHandleWithoutToken runs and
 * UserContextHandler holds no user. If a user is present, the request passes.
 */
package net.miderix.cloud.user.auth.webmvc.interceptor;

import net.miderix.cloud.auth.webmvc.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.commons.exception.AccessTokenInvalidException;
import net.miderix.cloud.user.auth.UserContextHandler;

import org.springframework.stereotype.Component;

/**
 * 用户令牌处理之后的拦截器
 */
@Component
public class UserTokenHandlerAfterInterceptor extends AbstractHandlerInterceptor {

    @Override
    protected void preHandleWithoutToken() {
        if (UserContextHandler.getUserOptional().isEmpty()) {
            throw new AccessTokenInvalidException();
        }
    }
}
