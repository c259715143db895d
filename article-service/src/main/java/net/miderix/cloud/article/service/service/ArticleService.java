/*
 * Declares the article service, combining the shared article contract with BaseService keyed by
 * Long, plus a view-count increment.
 */
package net.miderix.cloud.article.service.service;

import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.server.service.BaseService;

/**
 * 博客Service.
 *
 */
public interface ArticleService extends AbstractArticleService<Article>,
		BaseService<Article, Long, ArticleSearchParams> {

	/**
	 * 增加统计数.
	 *
	 * @param articleId
	 *            articleId
	 */
	void addViewNumber(Long articleId);

	/**
	 * Fixes the entity type to Article.
	 */
	@Override
	default Class<Article> getEntityClass() {
		return Article.class;
	}

}
