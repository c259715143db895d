/*
 * Thrown when a supplied OTP is rejected, with its message resolved through the i18n key returned
 * by getKey.
 */
package net.miderix.cloud.user.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 双因素认证失败异常.
 */
public class TwoFactorAuthenticationFailException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        // AuthFlowTest expects this message when it sends a code that is certain to be wrong.
        return "message.exception.user.twoFactorAuthenticationFail";
    }
}
