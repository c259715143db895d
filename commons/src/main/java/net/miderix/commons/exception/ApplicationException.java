/*
 * A runtime exception carrying a message, an optional cause and an integer error code.
 */
package net.miderix.commons.exception;

/**
 * Unchecked exception of the application; {@code code} is an optional error code (0 when none).
 */
public class ApplicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApplicationException(String message) {
        this(message, null, 0);
    }

    /**
     * Takes the cause's message as its own; a null cause gives a null message instead of failing.
     */
    public ApplicationException(Throwable cause) {
        this(cause == null ? null : cause.getMessage(), cause, 0);
    }

    public ApplicationException(String message, Throwable cause) {
        this(message, cause, 0);
    }

    /**
     * The only constructor that can set a nonzero code; the other three pass 0.
     */
    public ApplicationException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
