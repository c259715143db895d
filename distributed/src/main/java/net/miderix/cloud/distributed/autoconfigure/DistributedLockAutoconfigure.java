/*
 * Registers a DistributedLockAspect bean in the Spring context, built from the context's
 * RedissonClient and MessageSource, and asks for this configuration to be processed after Spring
 * Boot's Redis auto-configuration.
 */
package net.miderix.cloud.distributed.autoconfigure;

import net.miderix.cloud.distributed.aspect.DistributedLockAspect;

import org.redisson.api.RedissonClient;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分布式锁自动配置类.
 */
@Configuration
@AutoConfigureAfter(value = RedisAutoConfiguration.class)
public class DistributedLockAutoconfigure {

    /**
     * 创建分布式锁AOP类.
     *
     * @param redissonClient
     *            RedissonClient
     * @param messageSource
     *            MessageSource
     * @return 分布式锁AOP类
     */
    @Bean
    public DistributedLockAspect distributedLockAspect(RedissonClient redissonClient, MessageSource messageSource) {
        // Spring injects both arguments by type, so the context fails to start unless exactly one
        // usable RedissonClient and one MessageSource bean can be resolved.
        return new DistributedLockAspect(redissonClient, messageSource);
    }

}
