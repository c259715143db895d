/*
 * Carries no message arguments; getKey alone sets the message key, so every instance produces the
 * same message.
 */
package net.miderix.cloud.resource.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 序列获取数量无效异常
 */
public class SequenceGetValueSizeInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.resource.sequenceGetValueSizeInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
