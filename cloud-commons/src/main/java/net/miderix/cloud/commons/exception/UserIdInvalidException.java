/*
 * Exception for an invalid user id; getKey gives the base class its message key, which sits under
 * the same commons message prefix as the token exceptions.
 */
package net.miderix.cloud.commons.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 用户ID无效异常.
 */
public class UserIdInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.commons.userIdInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
