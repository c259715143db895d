/*
 * Signals an invalid openId and supplies a single fixed message key to its base exception class.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * openId无效异常
 *
 */
public class OpenIdInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Shared by all instances; nothing varies per throw.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.openIdInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
