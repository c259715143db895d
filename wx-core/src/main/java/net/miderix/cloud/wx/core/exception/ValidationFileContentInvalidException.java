/*
 * Signals invalid validation file content; its only state is a fixed message key returned through
 * getKey.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 验证文件内容无效异常
 *
 */
public class ValidationFileContentInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Changing this string changes the key every instance reports.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.validationFileContentInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
