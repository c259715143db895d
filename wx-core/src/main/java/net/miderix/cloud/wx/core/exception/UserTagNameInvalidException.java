/*
 * Signals an invalid user tag name, passing its base exception class one constant message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 用户标签名称无效异常
 *
 */
public class UserTagNameInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Key is fixed, so every instance reports the same message.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.userTagNameInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
