/*
 * Serves simple articles at /commons/simpleArticle with the same visibility rules as the
 * full-article endpoint: list searches are forced to published, audit-passed articles and a single
 * lookup rejects any other, but it neither attaches categories nor counts views.
 */
package net.miderix.cloud.article.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.exception.ArticleInvalidException;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.provider.basic.controller.AbstractArticleController;
import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.SimpleArticleService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模块接口实现.
 *
 */
@Tag(name = "简单文章")
@RestController("/commons/simpleArticle")
@RequestMapping("/commons/simpleArticle")
public class SimpleArticleController extends AbstractArticleController<SimpleArticle, SimpleArticleService> {

	/**
	 * 构造方法.
	 *
	 * @param service         文章服务接口
	 * @param categoryService 文章分类服务接口
	 */
	public SimpleArticleController(SimpleArticleService service, ArticleCategoryService categoryService) {
		super(service, categoryService);
	}

	/**
	 * Replaces any published or audit filter from the caller with published and PASS.
	 */
	protected void beforeFindList(ArticleSearchParams searchParams) {
		searchParams.setPublished(true);
		searchParams.setAuditStatus(AuditStatus.PASS);
	}

	@Override
	protected SimpleArticle findOne0(String id) {
		SimpleArticle article = super.findOne0(id);

		// A null published flag or a null audit status fails the check, as does any status other
		// than PASS.
		if (!Boolean.TRUE.equals(article.getPublished()) || article.getAuditStatus() != AuditStatus.PASS) {
			throw new ArticleInvalidException();
		}

		return article;
	}
}
