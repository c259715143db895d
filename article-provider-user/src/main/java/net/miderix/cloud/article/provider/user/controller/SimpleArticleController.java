/*
 * Serves simple articles under /user/simpleArticle with only the endpoints inherited from the
 * shared article controller; it adds nothing of its own.
 */
package net.miderix.cloud.article.provider.user.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.article.provider.basic.controller.AbstractArticleController;
import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.SimpleArticleService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 简单文章REST接口
 */
@Tag(name = "简单文章")
@RestController("/user/simpleArticle")
@RequestMapping("/user/simpleArticle")
public class SimpleArticleController extends AbstractArticleController<SimpleArticle, SimpleArticleService> {

	/**
	 * Hands both services to the shared controller's constructor and keeps no other state here.
	 */
	public SimpleArticleController(SimpleArticleService service, ArticleCategoryService categoryService) {
		super(service, categoryService);
	}

}
