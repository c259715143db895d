/*
 * Signals an invalid WeChat user object and gives its base exception class one fixed message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 微信用户对象无效异常
 *
 */
public class WxUserInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.wx.wxUserInvalid";

    /**
     * Returns the same constant on every call.
     */
    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
