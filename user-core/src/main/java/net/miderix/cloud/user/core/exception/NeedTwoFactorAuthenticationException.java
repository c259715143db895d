/*
 * Thrown when a request needs a second factor, with its message resolved through the i18n key
 * returned by getKey.
 */
package net.miderix.cloud.user.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 需要双因素认证异常.
 */
public class NeedTwoFactorAuthenticationException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        // AuthFlowTest expects the resolved text in the response body when the OTP header is
        // missing.
        return "message.exception.user.needTwoFactorAuthentication";
    }
}
