/*
 * Signals a validation file name containing a blank, passing one constant message key to the base
 * exception.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 验证文件名称携带空格异常
 *
 */
public class ValidationFileNameHasBlankErrorException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Note that the key ends in validationFileNameHasBlank, without the ErrorException part of the
     * class name.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.validationFileNameHasBlank";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
