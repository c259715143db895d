package net.miderix.cloud.core.util;

import net.miderix.spring.commons.util.SpringApplicationContextUtil;

/**
 * Bean lookup for classes that are not beans themselves.
 */
public final class SpringUtils {

    private SpringUtils() {
    }

    public static <T> T getBean(Class<T> type) {
        return SpringApplicationContextUtil.getBean(type);
    }
}
