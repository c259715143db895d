/*
 * Signals a failed content security check by giving the base exception class one constant message
 * key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 内容安全检测失败
 *
 */
public class ContentSecurityCheckFailException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Key is fixed, so every instance reports the same message.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.contentSecurityCheckFail";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
