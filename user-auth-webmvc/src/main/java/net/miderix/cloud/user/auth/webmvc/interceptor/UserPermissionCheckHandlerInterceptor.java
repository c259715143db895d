/*
 * Enforces @HasPermission on handler methods. The expression is parsed into permission keys,
 * paired with the current user's id, and sent to whatever PermissionCheckApi bean the context
 * holds. A false answer ends the request with PermissionDeniedException. The user id is present
 * only if the token interceptor has already run.
 */
package net.miderix.cloud.user.auth.webmvc.interceptor;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import net.miderix.cloud.auth.webmvc.interceptor.AbstractHandlerInterceptor;
import net.miderix.cloud.core.util.SpringUtils;
import net.miderix.cloud.user.api.PermissionCheckApi;
import net.miderix.cloud.user.auth.UserContextHandler;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.cloud.user.core.entity.PermissionCheckRequest;
import net.miderix.cloud.user.core.exception.PermissionDeniedException;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;

/**
 * 用户权限检查拦截器: checks {@link HasPermission} through {@link PermissionCheckApi}.
 */
@Component
public class UserPermissionCheckHandlerInterceptor extends AbstractHandlerInterceptor {

    /**
     * The pattern must match the whole string. Group 1 is the function name and group 2 is
     * everything inside a single pair of parentheses, with no nesting. For example, " anyKey(A, B)
     * " gives anyKey and "A, B".
     */
    private static final Pattern EXPRESSION = Pattern.compile("\\s*(hasKey|anyKey)\\s*\\(([^()]*)\\)\\s*");

    @Override
    protected void preHandleWithToken(HttpServletRequest request, HandlerMethod handlerMethod, String token) {
        HasPermission hasPermission = getAnnotation(handlerMethod, HasPermission.class);
        if (hasPermission == null) {
            // Handlers without the annotation pass through with no call to the permission service.
            return;
        }
        PermissionCheckRequest checkRequest = new PermissionCheckRequest();
        // The user id is null when no IUserTokenInfo is in the context, and it is sent as is.
        checkRequest.setUserId(UserContextHandler.getUserId());
        // A malformed expression throws ApplicationException here, on each request, not at
        // startup.
        checkRequest.setPermissionKeys(parseKeys(hasPermission.value()));
        // The bean is looked up on every request, so whichever PermissionCheckApi the
        // auto-configurations registered is used.
        if (!SpringUtils.getBean(PermissionCheckApi.class).accept(checkRequest)) {
            throw new PermissionDeniedException();
        }
    }

    /**
     * The keys of {@code hasKey(K)} (exactly one) or {@code anyKey(K1,K2,...)}, of which the user needs one.
     */
    static List<String> parseKeys(String expression) {
        Matcher matcher = EXPRESSION.matcher(expression);
        // Each key is trimmed and has quote characters (' and ") stripped from both ends, then
        // empty entries are dropped. For example, "A, 'B' ," gives [A, B].
        List<String> keys = !matcher.matches() ? List.of() : Arrays.stream(matcher.group(2).split(","))
                .map(key -> StringUtils.strip(key.trim(), "'\"")).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        // && binds tighter than ||, so this rejects an empty key list or a hasKey with more than
        // one key. After a failed match the list is empty, so group(1) is never called on the
        // unmatched matcher, which would throw IllegalStateException.
        if (keys.isEmpty() || "hasKey".equals(matcher.group(1)) && keys.size() != 1) {
            throw new ApplicationException("invalid permission expression: " + expression);
        }
        return keys;
    }
}
