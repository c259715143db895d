/*
 * Signals an invalid validation file by giving its base exception class one fixed message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 验证文件无效异常
 *
 */
public class ValidationFileInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Constant, so every instance reports the same key.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.validationFileInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
