package net.miderix.cloud.lock.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.miderix.cloud.lock.core.fallback.FallbackFactory;
import net.miderix.cloud.lock.core.fallback.NoopFallbackFactory;

/**
 * 分布式锁: 方法在 redis 锁 "lock:类名.方法名[:key]" 内执行, 锁已被占用时不等待, 改用降级或抛出异常.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DistributedLock {

    /**
     * 锁key的SpEL表达式, 以参数名引用方法参数(如 {@code #orderId}); 为空时整个方法共用一把锁.
     */
    String key() default "";

    /**
     * 拿不到锁时, 以方法参数创建返回值的降级工厂; 默认 {@link NoopFallbackFactory} 表示不降级, 抛出"正在处理中"异常.
     */
    Class<? extends FallbackFactory> fallbackFactory() default NoopFallbackFactory.class;
}
