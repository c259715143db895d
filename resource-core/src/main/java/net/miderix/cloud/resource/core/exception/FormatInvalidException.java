/*
 * Thrown without arguments by CodeRuleServiceImpl when a format fails CodeRuleUtils.valid, on
 * insert or on an update that sets a format.
 */
package net.miderix.cloud.resource.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 编码格式无效异常
 */
public class FormatInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.resource.formatInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
