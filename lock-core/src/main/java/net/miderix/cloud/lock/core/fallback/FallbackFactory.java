package net.miderix.cloud.lock.core.fallback;

/**
 * Fallback 工厂方法.
 */
public interface FallbackFactory {

    /**
     * 创建Fallback对象.
     *
     * @param args
     *            参数列表
     * @return Fallback对象
     */
    Object create(Object[] args);

}
