/*
 * Exception built without arguments; its only behavior is returning a fixed message key from the
 * overridden getKey hook.
 */
package net.miderix.cloud.uploader.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 文件不存在异常.
 */
public class NotFindFileException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.uploader.notFindFile";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
