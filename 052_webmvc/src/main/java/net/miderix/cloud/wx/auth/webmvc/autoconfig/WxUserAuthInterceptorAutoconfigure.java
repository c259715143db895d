package net.miderix.cloud.wx.auth.webmvc.autoconfig;

import net.miderix.cloud.auth.webmvc.autoconfig.AbstractAuthInterceptorAutoconfigure;
import net.miderix.cloud.wx.auth.webmvc.interceptor.WxUserTokenHandlerAfterInterceptor;
import net.miderix.cloud.wx.auth.webmvc.properties.WxUserAuthWebmvcProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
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
@EnableConfigurationProperties(WxUserAuthWebmvcProperties.class)
@ComponentScan("net.miderix.cloud.wx.auth.webmvc.interceptor")
public class WxUserAuthInterceptorAutoconfigure extends AbstractAuthInterceptorAutoconfigure<WxUserAuthWebmvcProperties> {

    /**
     * Picked up by the component scan of the interceptor package and injected through the
     * constructor.
     */
    private final WxUserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor;

    protected WxUserAuthInterceptorAutoconfigure(WxUserAuthWebmvcProperties properties,
            WxUserTokenHandlerAfterInterceptor tokenHandlerAfterInterceptor) {
        // The base class receives the properties bound under the auth.wx prefix.
        super(properties);
        this.tokenHandlerAfterInterceptor = tokenHandlerAfterInterceptor;
    }

    @Override
    public void addInterceptorsInternal(InterceptorRegistry registry) {

        // Applies the inherited path pattern settings to this registration, so the check runs only
        // on the paths they select.
        setPathPatterns(registry.addInterceptor(tokenHandlerAfterInterceptor));
    }

}
