/*
 * Serves full articles at /commons/article: list searches are narrowed to published, audit-passed
 * articles, and a single lookup rejects any other, attaches its categories and records one more
 * view.
 */
package net.miderix.cloud.article.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.exception.ArticleInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleCategorySearchParams;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.provider.basic.controller.AbstractArticleController;
import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.ArticleService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模块接口实现.
 *
 */
@Tag(name = "文章")
@RestController("/commons/article")
@RequestMapping("/commons/article")
public class ArticleController extends AbstractArticleController<Article, ArticleService> {

	/**
	 * 构造方法.
	 *
	 * @param service         文章服务接口
	 * @param categoryService 文章分类服务接口
	 */
	public ArticleController(ArticleService service, ArticleCategoryService categoryService) {
		super(service, categoryService);
	}

	/**
	 * Overwrites any published or audit filter the caller sent with published and PASS.
	 */
	protected void beforeFindList(ArticleSearchParams searchParams) {
		searchParams.setPublished(true);
		searchParams.setAuditStatus(AuditStatus.PASS);
	}

	@Override
	protected Article findOne0(String id) {
		Article article = super.findOne0(id);

		// A null published flag counts as unpublished; a null or non-PASS audit status also fails.
		if (!Boolean.TRUE.equals(article.getPublished()) || article.getAuditStatus() != AuditStatus.PASS) {
			throw new ArticleInvalidException();
		}

		ArticleCategorySearchParams categorySearchParams = new ArticleCategorySearchParams();
		// The article's own category ids select which categories are attached.
		categorySearchParams.setArticleCategoryIds(article.getArticleCategoryIds());
		article.setCategories(categoryService.selectList(categorySearchParams));

		// Raises the stored count, then the local copy so the response includes this view: 41 is
		// returned as 42.
		service.addViewNumber(article.getArticleId());
		article.setViewNumber(article.getViewNumber() + 1L);

		return article;
	}
}
