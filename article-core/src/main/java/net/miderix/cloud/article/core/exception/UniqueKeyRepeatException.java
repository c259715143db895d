/*
 * Exception for a unique key already in use; its message comes from the i18n key.
 */
package net.miderix.cloud.article.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 唯一标识重复异常.
 */
public class UniqueKeyRepeatException extends AbstractI18nApplicationException {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getKey() {
		return "message.exception.article.uniqueKeyRepeat";
	}

}
