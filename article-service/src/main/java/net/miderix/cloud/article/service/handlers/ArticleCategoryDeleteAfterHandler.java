package net.miderix.cloud.article.service.handlers;

/**
 * article分类信息删除后续处理接口.
 *
 */
@FunctionalInterface
public interface ArticleCategoryDeleteAfterHandler {

	/**
	 * article分类信息删除后续处理.
	 *
	 * @param articleCategoryId
	 *            article分类ID
	 */
	void articleCategoryDeleteAfterHandler(Long articleCategoryId);

}
