/*
 * Signals an invalid WeChat app type, handing its base exception class a single fixed message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 微信app应用类型无效异常
 *
 */
public class WxAppTypeInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.wx.wxAppTypeInvalid";

    /**
     * Returns the same key for every instance.
     */
    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
