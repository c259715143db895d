/*
 * Application exception for a missing third-party login binding, carrying only the i18n message
 * key its text comes from.
 */
package net.miderix.cloud.oauth.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 第三方登录信息不存在异常.
 */
public class OauthInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        return "message.exception.oauth.oauthInvalid";
    }
}
