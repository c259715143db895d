/*
 * Declares the category service on the shared BaseService, keyed by Long IDs and searched with
 * ArticleCategorySearchParams, with length limits for names and page types.
 */
package net.miderix.cloud.article.service.service;

import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.server.service.BaseService;

/**
 * 文章分类Service.
 *
 */
public interface ArticleCategoryService extends
		BaseService<ArticleCategory, Long, ArticleCategorySearchParams> {

	/** 分类名最大长度. */
	int CATEGORY_NAME_MAX_LENGTH = 100;

	/** 页面类型标识最大长度. */
	int PAGE_TYPE_MAX_LENGTH = 100;

	/**
	 * Reports ArticleCategory as the entity type for BaseService.
	 */
	@Override
	default Class<ArticleCategory> getEntityClass() {
		return ArticleCategory.class;
	}

}
