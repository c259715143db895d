/*
 * Validates and fills in article categories before BaseServiceImpl inserts or updates them, then
 * passes each update or delete on to every registered after-handler. Inserts get the full
 * treatment: a trimmed, length-checked name, a verified or zeroed parent, and defaults for type,
 * cover, page types, flags and order. Updates get only the trim and length checks plus a type
 * cleanup, with no defaults filled in.
 */
package net.miderix.cloud.article.service.service.impl;

import net.miderix.cloud.article.core.exception.ArticleCategoryInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.article.service.handlers.ArticleCategoryDeleteAfterHandler;
import net.miderix.cloud.article.service.handlers.ArticleCategoryUpdateAfterHandler;
import net.miderix.cloud.article.service.mapper.ArticleCategoryMapper;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.commons.util.OrderlyEntityUtils;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.commons.exception.ApplicationException;
import net.miderix.commons.number.NumberHelper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Service;

/**
 * 文章分类Service实现: 名称与页面类型校验, 默认值, 更新/删除后通知各后续处理 (延迟查找, 避免与文章Service循环依赖).
 */
@Service
public class ArticleCategoryServiceImpl
		extends BaseServiceImpl<ArticleCategoryMapper, ArticleCategory, Long, ArticleCategorySearchParams>
		implements ArticleCategoryService {

	private final ObjectProvider<ArticleCategoryUpdateAfterHandler> updateAfterHandlers;

	private final ObjectProvider<ArticleCategoryDeleteAfterHandler> deleteAfterHandlers;

	public ArticleCategoryServiceImpl(ObjectProvider<ArticleCategoryUpdateAfterHandler> updateAfterHandlers,
			ObjectProvider<ArticleCategoryDeleteAfterHandler> deleteAfterHandlers) {
		this.updateAfterHandlers = updateAfterHandlers;
		this.deleteAfterHandlers = deleteAfterHandlers;
	}

	@Override
	protected void insertBefore(ArticleCategory entity) {
		// check runs first because it trims the name, so a blank name has already become null here
		// and is refused as missing.
		check(entity);
		if (entity.getArticleCategoryName() == null) {
			throw new ApplicationException("文章分类名称不能为空");
		}
		// A parent id that greaterZero accepts must name an existing category, else
		// ArticleCategoryInvalidException; any other value is stored as 0, the level the tests add
		// top categories under.
		if (NumberHelper.greaterZero(entity.getParentId())) {
			selectByIdOptional(entity.getParentId()).orElseThrow(ArticleCategoryInvalidException::new);
		} else {
			entity.setParentId(0L);
		}
		entity.setArticleCategoryType(StringUtils.defaultIfBlank(entity.getArticleCategoryType(),
				ArticleCategory.DEFAULT_ARTICLE_CATEGORY_TYPE));
		entity.setCoverUrl(StringUtils.trimToEmpty(entity.getCoverUrl()));
		entity.setListPageType(StringUtils.defaultString(entity.getListPageType()));
		entity.setDetailPageType(StringUtils.defaultString(entity.getDetailPageType()));
		// A null flag defaults to true; an explicit false is kept.
		entity.setEnabled(entity.getEnabled() == null || entity.getEnabled());
		entity.setDisplay(entity.getDisplay() == null || entity.getDisplay());
		OrderlyEntityUtils.setValidOrderNum(entity);
	}

	@Override
	protected void updateBefore(ArticleCategory entity) {
		check(entity);
		// The type is trimmed, and a blank one becomes null rather than an empty or whitespace
		// string.
		entity.setArticleCategoryType(StringUtils.trimToNull(entity.getArticleCategoryType()));
	}

	@Override
	protected void updateAfter(ArticleCategory entity) {
		// orderedStream looks the handlers up on each call and runs them in their declared order,
		// and does nothing when none are registered. In the category tests one of them copies the
		// new name and type onto the article rows.
		updateAfterHandlers.orderedStream().forEach(handler -> handler.articleCategoryUpdateAfterHandler(entity));
	}

	@Override
	protected void deleteAfter(ArticleCategory entity) {
		// Handlers receive only the category id; the category tests see the category's mapping
		// rows gone after a delete.
		deleteAfterHandlers.orderedStream()
				.forEach(handler -> handler.articleCategoryDeleteAfterHandler(entity.getArticleCategoryId()));
	}

	/** Trims the name (blank = not given) and checks the lengths of the name and the page types. */
	private void check(ArticleCategory entity) {
		// The name is trimmed before the length check, so " 新闻 " counts as 2 characters; a null
		// name passes this check and is left for the caller to judge.
		String name = StringUtils.trimToNull(entity.getArticleCategoryName());
		if (name != null && name.length() > CATEGORY_NAME_MAX_LENGTH) {
			throw new ApplicationException("文章分类名称长度不能超过" + CATEGORY_NAME_MAX_LENGTH + "个字符");
		}
		entity.setArticleCategoryName(name);
		if (StringUtils.length(entity.getListPageType()) > PAGE_TYPE_MAX_LENGTH
				|| StringUtils.length(entity.getDetailPageType()) > PAGE_TYPE_MAX_LENGTH) {
			throw new ApplicationException("页面类型长度不能超过" + PAGE_TYPE_MAX_LENGTH + "个字符");
		}
	}
}
