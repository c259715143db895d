/*
 * Exception for an access token that fails a token factory's checks, as
 * HmacTokenFactory.parseByAccessToken throws it; getKey gives the base class its message key.
 */
package net.miderix.cloud.commons.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 访问令牌无效异常.
 */
public class AccessTokenInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.commons.accessTokenInvalid";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
