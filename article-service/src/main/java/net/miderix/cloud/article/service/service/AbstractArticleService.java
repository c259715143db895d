package net.miderix.cloud.article.service.service;

import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.server.service.BaseService;

import org.springframework.lang.Nullable;

/**
 * 文章Service基础接口 (完整文章与简单文章共用).
 *
 * @param <T> 文章实体类型
 */
public interface AbstractArticleService<T> extends BaseService<T, Long, ArticleSearchParams> {

	/**
	 * 按唯一key查询文章.
	 *
	 * @param uniqueKey 唯一key
	 * @return 文章, 不存在时为null
	 */
	@Nullable
	T selectByUniqueKey(String uniqueKey);

}
