/*
 * Signals a wrong validation file name suffix, supplying a single fixed message key to the base
 * exception.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 验证文件名称后缀错误异常
 *
 */
public class ValidationFileNameSuffixErrorException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Note that the key uses validationFileSuffixError, which differs from the class name's
     * FileNameSuffixError wording.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.validationFileSuffixError";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
