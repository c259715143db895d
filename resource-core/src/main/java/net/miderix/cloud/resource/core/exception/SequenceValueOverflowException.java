/*
 * Signals a sequence value overflow by returning a fixed message key from getKey for its i18n base
 * class. It keeps no state of its own.
 */
package net.miderix.cloud.resource.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 序列值超出异常
 *
 */
public class SequenceValueOverflowException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.resource.sequenceValueOverflow";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
