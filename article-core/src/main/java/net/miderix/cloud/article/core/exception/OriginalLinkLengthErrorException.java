/*
 * Exception for an original link of wrong length; getKey gives the i18n key used for its message.
 */
package net.miderix.cloud.article.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 原文链接长度错误异常.
 */
public class OriginalLinkLengthErrorException extends AbstractI18nApplicationException {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getKey() {
		return "message.exception.article.originalLinkLengthError";
	}

}
