/*
 * Signals an invalid WeChat app and gives its base exception class one constant message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 微信app无效异常
 *
 */
public class WxAppInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by all instances; nothing varies per throw.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.wxAppInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
