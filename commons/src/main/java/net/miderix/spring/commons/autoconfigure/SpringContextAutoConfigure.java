/*
 * Auto-configuration that registers the holder through which static code reaches the application
 * context.
 */
package net.miderix.spring.commons.autoconfigure;

import net.miderix.spring.commons.util.SpringApplicationContextUtil;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Registers the static context holder.
 */
@AutoConfiguration
public class SpringContextAutoConfigure {

    /**
     * Declared static, so Spring can create this context-aware bean without first instantiating
     * the configuration class.
     */
    @Bean
    public static SpringApplicationContextUtil springApplicationContextUtil() {
        return new SpringApplicationContextUtil();
    }
}
