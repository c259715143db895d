package net.miderix.cloud.redis.autoconfgure;

/**
 * redis的key值格式化
 *
 */
public interface KeyFormat {

    /**
     * 目标class
     *
     * @return 目标class
     */
    Class<?> targetClass();

    /**
     * 格式化
     *
     * @param key
     *            值
     * @return 格式后的值
     */
    Object format(Object key);
}
