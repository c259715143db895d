/*
 * Shared service logic for the article entity types, built on BaseServiceImpl: a lookup by unique
 * key, and removal of the category mappings once an article is deleted. Subclasses supply the
 * mapper type and reach both collaborator services through the protected fields.
 */
package net.miderix.cloud.article.service.service.impl;

import net.miderix.cloud.article.core.searchparams.ArticleCategoryMappingSearchParams;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.article.service.service.AbstractArticleService;
import net.miderix.cloud.article.service.service.ArticleCategoryMappingService;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;

import org.springframework.lang.Nullable;

/**
 * 文章Service基础实现: 唯一key查询, 删除文章时删除其分类映射.
 *
 * @param <T> 文章实体类型
 * @param <M> Mapper类型
 */
public abstract class AbstractArticleServiceImpl<T extends SimpleArticle, M extends BasicMapper<T>>
		extends BaseServiceImpl<M, T, Long, ArticleSearchParams> implements AbstractArticleService<T> {

	protected final ArticleCategoryService categoryService;

	protected final ArticleCategoryMappingService mappingService;

	protected AbstractArticleServiceImpl(ArticleCategoryService categoryService,
			ArticleCategoryMappingService mappingService) {
		this.categoryService = categoryService;
		this.mappingService = mappingService;
	}

	@Override
	@Nullable
	public T selectByUniqueKey(String uniqueKey) {
		// Only uniqueKey is set, so every other search condition stays unset and the key alone
		// picks the row.
		ArticleSearchParams searchParams = new ArticleSearchParams();
		searchParams.setUniqueKey(uniqueKey);
		return selectOne(searchParams);
	}

	@Override
	protected void deleteAfter(T entity) {
		// Runs as the delete hook and removes every mapping row carrying this articleId, so no
		// category link outlives the article.
		ArticleCategoryMappingSearchParams searchParams = new ArticleCategoryMappingSearchParams();
		searchParams.setArticleId(entity.getArticleId());
		mappingService.delete(searchParams);
	}
}
