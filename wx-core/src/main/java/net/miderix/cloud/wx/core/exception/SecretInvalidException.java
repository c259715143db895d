/*
 * Signals an invalid secret by giving its base exception class one constant message key.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 密钥无效异常
 *
 */
public class SecretInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Changing this string changes the key every instance reports.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.secretInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
