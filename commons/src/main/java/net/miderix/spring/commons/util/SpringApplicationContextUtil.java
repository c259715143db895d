/*
 * Stores the context that Spring hands to this bean in a static field, so static methods can look
 * up beans and the application name.
 */
package net.miderix.spring.commons.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Static access to the application context; registered as a bean by {@code SpringContextAutoConfigure}.
 */
public class SpringApplicationContextUtil implements ApplicationContextAware {

    /**
     * Shared by every instance and null until Spring calls setApplicationContext, so lookups need
     * this bean to be initialized first.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static ApplicationContext getApplicationContext() {
        return context;
    }

    public static <T> T getBean(Class<T> type) {
        return context.getBean(type);
    }

    public static String getApplicationName() {
        // Returns null when spring.application.name is not set.
        return context.getEnvironment().getProperty("spring.application.name");
    }
}
