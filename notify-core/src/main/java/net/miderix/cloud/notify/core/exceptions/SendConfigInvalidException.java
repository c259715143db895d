/*
 * Application exception for an invalid send config; its message text is resolved from the i18n key
 * that getKey returns.
 */
package net.miderix.cloud.notify.core.exceptions;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 发送配置不存在异常
 */
public class SendConfigInvalidException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        return "message.exception.notify.sendConfigInvalid";
    }
}
