/*
 * Shared read endpoints over one article service: lookup by id or unique key, plus list and page
 * searches. Both searches replace a missing body with empty parameters and pass them through the
 * beforeFindList hook, so subclasses can force conditions. They then query the service and, when
 * asked, fill each article's categories with a single category query. Subclasses supply the
 * concrete service and may override findOne0 to add checks.
 */
package net.miderix.cloud.article.provider.basic.controller;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.miderix.cloud.article.core.exception.ArticleInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.article.service.service.AbstractArticleService;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.core.result.Pageable;
import net.miderix.commons.collection.CollectionUtil;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 文章读取接口基类: POST /search/list, POST /search/page?pageId=&pageSize=, GET /{id} (数字为文章ID, 其他为唯一key).
 *
 * @param <E> 文章实体类型
 * @param <S> 文章Service类型
 */
public abstract class AbstractArticleController<E extends SimpleArticle, S extends AbstractArticleService<E>> {

	/**
	 * Only an optional minus followed by digits counts as an id, so "42" and "-7" are ids while
	 * "abc" and "4.2" go to unique key lookup.
	 */
	private static final Pattern ARTICLE_ID = Pattern.compile("-?\\d+");

	protected final S service;

	protected final ArticleCategoryService categoryService;

	protected AbstractArticleController(S service, ArticleCategoryService categoryService) {
		this.service = service;
		this.categoryService = categoryService;
	}

	@GetMapping("/{id}")
	public E selectById(@PathVariable("id") String id) {
		return findOne0(id);
	}

	@PostMapping("/search/list")
	public List<E> selectList(@Nullable @RequestBody(required = false) ArticleSearchParams searchParams) {
		ArticleSearchParams params = searchParams == null ? new ArticleSearchParams() : searchParams;
		// The hook runs after the null body is replaced, so overrides can always set conditions on
		// a non-null object.
		beforeFindList(params);
		return attachCategories(service.selectList(params), params);
	}

	@PostMapping("/search/page")
	public Pageable<E> selectPage(@Nullable @RequestBody(required = false) ArticleSearchParams searchParams,
			@RequestParam(name = "pageId", defaultValue = "1") int pageId,
			@RequestParam(name = "pageSize", defaultValue = "10") int pageSize) {
		ArticleSearchParams params = searchParams == null ? new ArticleSearchParams() : searchParams;
		beforeFindList(params);
		Pageable<E> page = service.selectPage(params, pageId, pageSize);
		// The articles are changed in place, so the returned page carries their categories without
		// being rebuilt.
		attachCategories(page.getList(), params);
		return page;
	}

	/**
	 * 列表与分页查询前的处理 (子类可限定条件).
	 */
	protected void beforeFindList(ArticleSearchParams searchParams) {
	}

	/**
	 * 按文章ID (超出范围的数字视为不存在) 或唯一key查询, 不存在时抛出 {@link ArticleInvalidException}.
	 */
	protected E findOne0(String id) {
		// NumberUtils.toLong returns 0 for digit strings beyond long range, so those look up id 0
		// instead of throwing. A unique key made only of digits is never looked up by key.
		Optional<E> article = ARTICLE_ID.matcher(id).matches() ? service.selectByIdOptional(NumberUtils.toLong(id))
				: Optional.ofNullable(service.selectByUniqueKey(id));
		return article.orElseThrow(ArticleInvalidException::new);
	}

	/** With {@code queryCategory}, sets the categories of every article from one category query. */
	private List<E> attachCategories(List<E> articles, ArticleSearchParams params) {
		// Runs only when queryCategory is exactly TRUE; null, false or an empty result skips the
		// category query.
		if (Boolean.TRUE.equals(params.getQueryCategory()) && !articles.isEmpty()) {
			ArticleCategorySearchParams categoryParams = new ArticleCategorySearchParams();
			// Ids of all articles are merged into one set, skipping null id lists, so each
			// category is fetched once.
			categoryParams.setArticleCategoryIds(articles.stream().map(SimpleArticle::getArticleCategoryIds)
					.filter(ids -> ids != null).flatMap(Collection::stream).collect(Collectors.toSet()));
			Map<Long, ArticleCategory> categories = CollectionUtil.toMap(categoryService.selectList(categoryParams),
					ArticleCategory::getArticleCategoryId);
			// Ids with no matching category are dropped rather than kept as nulls, and null ids
			// give an empty list. For example, ids [3, 9] with only 3 found yield one category.
			articles.forEach(article -> article.setCategories(article.getArticleCategoryIds() == null ? List.of()
					: article.getArticleCategoryIds().stream().map(categories::get).filter(c -> c != null)
							.collect(Collectors.toList())));
		}
		return articles;
	}
}
