package net.miderix.cloud.article.service.service;

import java.util.Collection;

import net.miderix.cloud.article.core.searchparams.ArticleCategoryMappingSearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategoryMapping;

/**
 * article分类映射关系Service.
 *
 */
public interface ArticleCategoryMappingService {

	/**
	 * 查询映射关系列表.
	 *
	 * @param searchParams
	 *            查询参数
	 * @return 映射关系列表
	 */
	Collection<ArticleCategoryMapping> findList(ArticleCategoryMappingSearchParams searchParams);

	/**
	 * 保存映射关系列表.
	 *
	 * @param mappings
	 *            article分类映射关系列表
	 */
	void save(Collection<ArticleCategoryMapping> mappings);

	/**
	 * 删除映射关系.
	 *
	 * @param searchParams
	 *            查询参数
	 */
	void delete(ArticleCategoryMappingSearchParams searchParams);

}
