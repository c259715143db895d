/*
 * Thrown when no article matches the id or unique key; its message comes from the i18n key.
 */
package net.miderix.cloud.article.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 文章不存在异常.
 */
public class ArticleInvalidException extends AbstractI18nApplicationException {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getKey() {
		return "message.exception.article.articleInvalid";
	}

}
