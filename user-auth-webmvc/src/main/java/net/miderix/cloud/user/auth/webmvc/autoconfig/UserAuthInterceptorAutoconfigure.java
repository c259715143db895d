/*
 * Sets up admin-user authentication for Spring MVC. It defines the HMAC token factory that reads
 * user tokens into UserTokenInfo, and it registers three interceptors through the base class's
 * setPathPatterns. Spring MVC calls preHandle in registration order, so the token interceptor
 * stores the user before the permission check reads the user id and before the OTP check runs. The
 * interceptors are found by the component scan of the interceptor package and arrive through the
 * constructor. @Order with no value means lowest precedence.
 */
package net.miderix.cloud.user.auth.webmvc.autoconfig;

import net.miderix.cloud.auth.factory.HmacTokenFactory;
import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.auth.factory.TokenProperties;
import net.miderix.cloud.auth.webmvc.autoconfig.AbstractAuthInterceptorAutoconfigure;
import net.miderix.cloud.user.auth.webmvc.interceptor.UserOptCheckHandlerInterceptor;
import net.miderix.cloud.user.auth.webmvc.interceptor.UserPermissionCheckHandlerInterceptor;
import net.miderix.cloud.user.auth.webmvc.interceptor.UserTokenHandlerAfterInterceptor;
import net.miderix.cloud.user.auth.webmvc.properties.UserAuthWebProperties;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;

/**
 * The admin user token factory, and on the {@code auth.user} paths: user required, then permission, then OTP checks.
 */
@Order
@Configuration
@EnableConfigurationProperties({UserAuthWebProperties.class, TokenProperties.class})
@ComponentScan("net.miderix.cloud.user.auth.webmvc.interceptor")
public class UserAuthInterceptorAutoconfigure extends AbstractAuthInterceptorAutoconfigure<UserAuthWebProperties> {

    // This interceptor parses the token and stores the user for the request, so it must stay first
    // in the chain.
    private final UserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor;

    private final UserPermissionCheckHandlerInterceptor permissionCheckHandlerInterceptor;

    // This interceptor enforces @NeedTwoFactorAuthentication and is registered last.
    private final UserOptCheckHandlerInterceptor optCheckHandlerInterceptor;

    // The constructor is protected, and Spring still uses it to inject the scanned interceptors
    // and the bound UserAuthWebProperties.
    protected UserAuthInterceptorAutoconfigure(UserAuthWebProperties properties,
            UserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor,
            UserPermissionCheckHandlerInterceptor permissionCheckHandlerInterceptor,
            UserOptCheckHandlerInterceptor optCheckHandlerInterceptor) {
        super(properties);
        this.tokenHandlerAfterInterceptor = tokenHandlerAfterInterceptor;
        this.permissionCheckHandlerInterceptor = permissionCheckHandlerInterceptor;
        this.optCheckHandlerInterceptor = optCheckHandlerInterceptor;
    }

    // The condition is on the bean name, not the type. A TokenFactory registered under any other
    // name does not replace this one.
    @Bean
    @ConditionalOnMissingBean(name = "userTokenFactory")
    public TokenFactory<IUserTokenInfo> userTokenFactory(TokenProperties tokenProperties) {
        // Tokens are read into the concrete UserTokenInfo but exposed as IUserTokenInfo, the type
        // UserContextHandler looks up.
        return new HmacTokenFactory<>("user", IUserTokenInfo.class, UserTokenInfo.class, tokenProperties);
    }

    @Override
    public void addInterceptorsInternal(InterceptorRegistry registry) {
        // Keep this order. Reversing it would let the permission check run with no user in the
        // context.
        setPathPatterns(registry.addInterceptor(tokenHandlerAfterInterceptor));
        setPathPatterns(registry.addInterceptor(permissionCheckHandlerInterceptor));
        setPathPatterns(registry.addInterceptor(optCheckHandlerInterceptor));
    }
}
