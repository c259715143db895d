/*
 * Signals an invalid agentId by handing a fixed message key to its base exception class.
 */
package net.miderix.cloud.wx.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * agentId无效异常
 *
 */
public class AgentIdInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * Constant key, so every instance reports the same message.
     */
    private static final String MESSAGE_KEY = "message.exception.wx.agentIdInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }

}
