/*
 * Signals an invalid code and gives its base exception class only a fixed message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 无效code异常
 *
 */
public class CodeInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * One constant key is shared by all instances.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.codeInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
