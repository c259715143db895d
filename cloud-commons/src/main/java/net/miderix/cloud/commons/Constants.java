package net.miderix.cloud.commons;

/**
 * Shared constants.
 */
public final class Constants {

    /**
     * Order number of an entity that names none.
     */
    public static final int DEFAULT_ORDER_NUM = 0;

    private Constants() {
    }
}
