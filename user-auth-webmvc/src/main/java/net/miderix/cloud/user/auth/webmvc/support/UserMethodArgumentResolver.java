/*
 * Supplies the current user as a controller method argument. Any parameter whose declared type is
 * IUserTokenInfo or a subtype of it is claimed, and its value comes from UserContextHandler, not
 * from the request.
 */
package net.miderix.cloud.user.auth.webmvc.support;

import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;

import org.springframework.core.MethodParameter;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 用户信息方法参数解析
 */
public class UserMethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        Class<?> paramType = parameter.getParameterType();
        // IUserTokenInfo must be the parameter's type or a supertype of it, so a parameter
        // declared as Object is not claimed.
        return IUserTokenInfo.class.isAssignableFrom(paramType);
    }

    @Nullable
    @Override
    public Object resolveArgument(MethodParameter parameter,
            @Nullable ModelAndViewContainer mavContainer,
            NativeWebRequest webRequest,
            @Nullable WebDataBinderFactory binderFactory) {
        // The request and binder are ignored; every claimed parameter gets the same user object
        // that UserContextHandler holds.
        return UserContextHandler.getUser();
    }

}
