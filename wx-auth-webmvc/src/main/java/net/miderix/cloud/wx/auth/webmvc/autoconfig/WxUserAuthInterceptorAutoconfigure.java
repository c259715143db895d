/*
 * Wires wx user authentication into Spring MVC. It binds the auth.wx and token properties and
 * scans the interceptor package so the interceptor bean exists for constructor injection. It
 * supplies a default HMAC token factory and adds that interceptor to the registry. The bound web
 * properties reach the inherited configuration through the constructor.
 */
package net.miderix.cloud.wx.auth.webmvc.autoconfig;

import net.miderix.cloud.auth.factory.HmacTokenFactory;
import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.auth.factory.TokenProperties;
import net.miderix.cloud.auth.webmvc.autoconfig.AbstractAuthInterceptorAutoconfigure;
import net.miderix.cloud.wx.auth.webmvc.interceptor.WxUserTokenHandlerAfterInterceptor;
import net.miderix.cloud.wx.auth.webmvc.properties.WxUserAuthWebmvcProperties;
import net.miderix.cloud.wx.core.entity.IWxUserTokenInfo;
import net.miderix.cloud.wx.core.entity.WxUserTokenInfo;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;

/**
 * Interceptor自动配置.
 *
 */
@Order
@Configuration
@EnableConfigurationProperties({WxUserAuthWebmvcProperties.class, TokenProperties.class})
@ComponentScan("net.miderix.cloud.wx.auth.webmvc.interceptor")
public class WxUserAuthInterceptorAutoconfigure extends AbstractAuthInterceptorAutoconfigure<WxUserAuthWebmvcProperties> {

    // Created by the component scan on the interceptor package and registered in
    // addInterceptorsInternal.
    private final WxUserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor;

    protected WxUserAuthInterceptorAutoconfigure(WxUserAuthWebmvcProperties properties,
            WxUserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor) {
        // The superclass keeps the web properties and uses them in its inherited registration
        // logic, such as setPathPatterns.
        super(properties);
        this.tokenHandlerAfterInterceptor = tokenHandlerAfterInterceptor;
    }

    /**
     * The wx user token factory (tokens named "wx"), used by the login services and the token interceptor.
     */
    @Bean
    @ConditionalOnMissingBean(name = "wxUserTokenFactory")
    public TokenFactory<IWxUserTokenInfo> wxUserTokenFactory(TokenProperties tokenProperties) {
        // Backs off when any bean named wxUserTokenFactory exists, so an application can supply
        // its own. Otherwise it builds tokens named "wx" from the interface and implementation
        // types and the bound TokenProperties.
        return new HmacTokenFactory<>("wx", IWxUserTokenInfo.class, WxUserTokenInfo.class, tokenProperties);
    }

    @Override
    public void addInterceptorsInternal(InterceptorRegistry registry) {

        // The registration returned by addInterceptor goes to the inherited setPathPatterns, so
        // path matching is configured there.
        setPathPatterns(registry.addInterceptor(tokenHandlerAfterInterceptor));
    }

}
