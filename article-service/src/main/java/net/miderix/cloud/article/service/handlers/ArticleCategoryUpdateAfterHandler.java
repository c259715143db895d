package net.miderix.cloud.article.service.handlers;

import net.miderix.cloud.article.service.entity.ArticleCategory;

/**
 * article分类信息更新后续处理接口.
 *
 */
@FunctionalInterface
public interface ArticleCategoryUpdateAfterHandler {

	/**
	 * article分类信息更新后续处理.
	 *
	 * @param articleCategory
	 *            article分类信息
	 */
	void articleCategoryUpdateAfterHandler(ArticleCategory articleCategory);

}
