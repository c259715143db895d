/*
 * Application exception for an invalid third-party id, carrying only the i18n message key that
 * supplies its text.
 */
package net.miderix.cloud.oauth.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 第三方标识无效异常.
 */
public class OauthThirdPartyIdInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        return "message.exception.oauth.oauthThirdPartyIdInvalid";
    }
}
