/*
 * Wraps each method annotated with DistributedLock in a Redisson lock whose name comes from the
 * method and an optional SpEL key. The lock is tried once without waiting. If another holder has
 * it, the call either fails with a localized ApplicationException or returns what the annotation's
 * fallback factory builds from the arguments. The parser, the parameter-name discoverer and the
 * cached factories are shared across all calls and threads.
 */
package net.miderix.cloud.distributed.aspect;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.miderix.cloud.lock.core.annotation.DistributedLock;
import net.miderix.cloud.lock.core.fallback.FallbackFactory;
import net.miderix.cloud.lock.core.fallback.NoopFallbackFactory;
import net.miderix.commons.exception.ApplicationException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.springframework.beans.BeanUtils;
import org.springframework.context.MessageSource;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * 分布式锁AOP: {@link DistributedLock} 方法在 redisson 锁内执行; 锁被占用时用降级工厂的结果, 无降级则抛出异常.
 */
@Aspect
public class DistributedLockAspect {

    /**
     * Bundle key of the busy message; if no bundle has it, the key itself becomes the message.
     */
    static final String LOCK_FAIL_KEY = "message.exception.lock.lockFail";

    private final RedissonClient redissonClient;

    private final MessageSource messageSource;

    private final SpelExpressionParser parser = new SpelExpressionParser();

    private final DefaultParameterNameDiscoverer parameterNames = new DefaultParameterNameDiscoverer();

    /**
     * Holds one factory instance per class, made on first use through its no-arg constructor and
     * then reused.
     */
    private final Map<Class<? extends FallbackFactory>, FallbackFactory> fallbackFactories = new ConcurrentHashMap<>();

    public DistributedLockAspect(RedissonClient redissonClient, MessageSource messageSource) {
        this.redissonClient = redissonClient;
        this.messageSource = messageSource;
    }

    @Around("@annotation(distributedLock)")
    public Object around(ProceedingJoinPoint point, DistributedLock distributedLock) throws Throwable {
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        // For example, a.b.OrderService.pay with key "#orderId" and orderId 42 gives
        // lock:a.b.OrderService.pay:42. With no key, every call of the method shares one lock.
        String name = "lock:" + method.getDeclaringClass().getName() + "." + method.getName();
        if (!distributedLock.key().isEmpty()) {
            // Parameters are looked up by name, so #orderId needs the compiled parameter names;
            // the root object is null.
            name += ":" + parser.parseExpression(distributedLock.key()).getValue(
                    new MethodBasedEvaluationContext(null, method, point.getArgs(), parameterNames));
        }
        RLock lock = redissonClient.getLock(name);
        // tryLock with no arguments returns at once rather than queuing behind the holder.
        if (!lock.tryLock()) {
            // NoopFallbackFactory is the annotation default and marks the absence of a fallback.
            if (distributedLock.fallbackFactory() == NoopFallbackFactory.class) {
                throw new ApplicationException(
                        messageSource.getMessage(LOCK_FAIL_KEY, null, LOCK_FAIL_KEY, LocaleContextHolder.getLocale()));
            }
            // The fallback result is returned directly, and the method body never runs.
            return fallbackFactories.computeIfAbsent(distributedLock.fallbackFactory(), type -> BeanUtils.instantiateClass(type))
                    .create(point.getArgs());
        }
        try {
            return point.proceed();
        } finally {
            // Released in finally so that an exception from the method still frees the lock.
            lock.unlock();
        }
    }
}
