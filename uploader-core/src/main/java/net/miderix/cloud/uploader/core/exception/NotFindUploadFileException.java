/*
 * Exception built without arguments, so no message arguments reach the superclass; it only returns
 * its fixed key from getKey.
 */
package net.miderix.cloud.uploader.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 未找到上传文件异常.
 */
public class NotFindUploadFileException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.uploader.notFindUploadFile";

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
