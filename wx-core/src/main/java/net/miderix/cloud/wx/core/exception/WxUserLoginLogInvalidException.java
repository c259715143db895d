/*
 * Signals an invalid WeChat user login record, supplying one constant message key to its base
 * exception.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 微信账号登录记录无效异常
 *
 */
public class WxUserLoginLogInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Changing this string changes the key every instance reports.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.wxUserLoginLogInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
