/*
 * Signals an invalid corpId and adds nothing to its base exception class except a fixed message
 * key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * corpId无效异常
 *
 */
public class CorpIdInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.wx.corpIdInvalid";

    /**
     * Returns the same key for every instance.
     */
    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
