/*
 * Declares the shared article contract for SimpleArticle, without BaseService.
 */
package net.miderix.cloud.article.service.service;

import net.miderix.cloud.article.service.entity.SimpleArticle;

/**
 * 博客Service.
 *
 */
public interface SimpleArticleService extends AbstractArticleService<SimpleArticle> {

	@Override
	default Class<SimpleArticle> getEntityClass() {
		return SimpleArticle.class;
	}

}
