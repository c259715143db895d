/*
 * Subclasses register their interceptors in addInterceptorsInternal, which Spring MVC reaches
 * through addInterceptors, and pass each registration through setPathPatterns to limit it to the
 * paths in their properties.
 */
package net.miderix.cloud.auth.webmvc.autoconfig;

import net.miderix.cloud.auth.web.properties.AuthWebProperties;

import org.springframework.web.servlet.config.annotation.InterceptorRegistration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Base of the configurations that register auth interceptors on the paths of their properties.
 */
public abstract class AbstractAuthInterceptorAutoconfigure<P extends AuthWebProperties> implements WebMvcConfigurer {

    protected final P properties;

    protected AbstractAuthInterceptorAutoconfigure(P properties) {
        this.properties = properties;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        addInterceptorsInternal(registry);
    }

    public abstract void addInterceptorsInternal(InterceptorRegistry registry);

    /**
     * Applies the include/exclude patterns (and always excludes {@code /error}).
     */
    protected InterceptorRegistration setPathPatterns(InterceptorRegistration registration) {
        if (!properties.getIncludePathPatterns().isEmpty()) {
            registration.addPathPatterns(properties.getIncludePathPatterns());
        }
        // Configured exclusions are applied first, then /error is added to them on every
        // registration.
        return registration.excludePathPatterns(properties.getExcludePathPatterns()).excludePathPatterns("/error");
    }
}
