/*
 * Signals a repeated user tag name and supplies one constant message key to its base exception
 * class.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 用户标签名称重复异常
 *
 */
public class UserTagNameRepeatException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.wx.userTagNameRepeat";

    /**
     * Returns the same key for every instance.
     */
    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
