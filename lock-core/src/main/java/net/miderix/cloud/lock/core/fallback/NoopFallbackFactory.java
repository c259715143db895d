/*
 * Fallback factory that never produces a fallback object.
 */
package net.miderix.cloud.lock.core.fallback;

/**
 * 空实现，总是抛出不支持异常.
 */
public class NoopFallbackFactory implements FallbackFactory {

    @Override
    public Object create(Object[] args) {
        // Every call, whatever the arguments, ends in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

}
