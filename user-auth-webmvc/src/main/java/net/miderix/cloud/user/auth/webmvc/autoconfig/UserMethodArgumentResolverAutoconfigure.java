/*
 * Adds the current-user argument resolver to Spring MVC. As a @Configuration that implements
 * WebMvcConfigurer, its addArgumentResolvers callback adds a UserMethodArgumentResolver to the
 * resolver list, so controller parameters typed as IUserTokenInfo receive the current user.
 */
package net.miderix.cloud.user.auth.webmvc.autoconfig;

import java.util.List;

import net.miderix.cloud.user.auth.webmvc.support.UserMethodArgumentResolver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 用户方法参数解析自动配置
 */
@Configuration
public class UserMethodArgumentResolverAutoconfigure implements WebMvcConfigurer {

    private static final Logger log = LoggerFactory.getLogger(UserMethodArgumentResolverAutoconfigure.class);

    /**
     * 添加用户信息方法参数解析
     *
     * @param resolvers
     *         HandlerMethodArgumentResolver
     * @see UserMethodArgumentResolver
     */
    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        // The resolver has no fields, so one instance can serve every request.
        resolvers.add(new UserMethodArgumentResolver());
        log.debug("add UserMethodArgumentResolver");
    }
}
