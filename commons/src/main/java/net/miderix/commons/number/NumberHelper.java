package net.miderix.commons.number;

/**
 * Number checks that accept null.
 */
public final class NumberHelper {

    private NumberHelper() {
    }

    public static boolean greaterZero(Long value) {
        return value != null && value > 0;
    }
}
