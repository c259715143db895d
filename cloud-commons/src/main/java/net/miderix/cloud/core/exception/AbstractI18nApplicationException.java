package net.miderix.cloud.core.exception;

import net.miderix.commons.exception.ApplicationException;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * An application exception whose message is the bundle entry of {@link #getKey()}, filled with the given arguments.
 */
public abstract class AbstractI18nApplicationException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    private final Object[] args;

    protected AbstractI18nApplicationException(Object... args) {
        super((String) null);
        this.args = args;
    }

    protected abstract String getKey();

    @Override
    public String getMessage() {
        return getKey();
    }

    /**
     * The message of the key in the current locale, or the key itself when no bundle holds it.
     */
    public String resolveMessage(MessageSource messageSource) {
        return messageSource.getMessage(getKey(), args, getKey(), LocaleContextHolder.getLocale());
    }
}
