/*
 * Thrown by both send services when no enabled send config delivered; its message comes from the
 * i18n key in getKey.
 */
package net.miderix.cloud.notify.core.exceptions;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 没有发送配置发送成功的异常
 */
public class SendFailedException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getKey() {
        return "message.exception.notify.sendFailed";
    }
}
