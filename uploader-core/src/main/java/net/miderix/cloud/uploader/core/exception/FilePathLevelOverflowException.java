/*
 * Application exception that hands the current and maximum path levels to its superclass as
 * arguments and supplies a fixed message key through the overridden getKey hook.
 */
package net.miderix.cloud.uploader.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 文件路径层级超出最大层级异常.
 */
public class FilePathLevelOverflowException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.uploader.filePathLevelOverflow";

    public FilePathLevelOverflowException(int currentLevel, int maxLevel) {
        // The argument order is fixed: the current level comes first, then the maximum.
        super(currentLevel, maxLevel);
    }

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
