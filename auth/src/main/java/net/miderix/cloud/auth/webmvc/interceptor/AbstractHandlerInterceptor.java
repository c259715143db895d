package net.miderix.cloud.auth.webmvc.interceptor;

import java.lang.annotation.Annotation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.miderix.cloud.auth.annotation.IgnoreLogin;
import net.miderix.cloud.auth.context.TokenContextHolder;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Base of the auth interceptors: runs both hooks for handler methods that are not {@link IgnoreLogin}.
 */
public abstract class AbstractHandlerInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (handler instanceof HandlerMethod && !((HandlerMethod) handler).hasMethodAnnotation(IgnoreLogin.class)) {
            preHandleWithoutToken();
            preHandleWithToken(request, (HandlerMethod) handler, TokenContextHolder.getToken());
        }
        return true;
    }

    /**
     * Hook that needs no token (e.g. checks of the context the token interceptor filled).
     */
    protected void preHandleWithoutToken() {
    }

    /**
     * Hook given the handler and the request's raw token (null when the request has none).
     */
    protected void preHandleWithToken(HttpServletRequest request, HandlerMethod handlerMethod, String token) {
    }

    /**
     * The annotation on the handler method, else on its class.
     */
    protected <A extends Annotation> A getAnnotation(HandlerMethod handlerMethod, Class<A> annotationType) {
        A annotation = handlerMethod.getMethodAnnotation(annotationType);
        return annotation != null ? annotation
                : AnnotatedElementUtils.findMergedAnnotation(handlerMethod.getBeanType(), annotationType);
    }
}
