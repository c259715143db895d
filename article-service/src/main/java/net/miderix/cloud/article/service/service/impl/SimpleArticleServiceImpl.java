/*
 * Defines the Spring service bean for SimpleArticle, which adds nothing of its own; all behaviour
 * comes from AbstractArticleServiceImpl working with SimpleArticleMapper.
 */
package net.miderix.cloud.article.service.service.impl;

import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.article.service.mapper.SimpleArticleMapper;
import net.miderix.cloud.article.service.service.ArticleCategoryMappingService;
import net.miderix.cloud.article.service.service.ArticleCategoryService;
import net.miderix.cloud.article.service.service.SimpleArticleService;

import org.springframework.stereotype.Service;

/**
 * 博客Service实现.
 *
 */
@Service
public class SimpleArticleServiceImpl extends AbstractArticleServiceImpl<SimpleArticle, SimpleArticleMapper> implements
		SimpleArticleService {

	/**
	 * Receives the category and mapping services by constructor injection and hands them to the
	 * base class unchanged.
	 */
	public SimpleArticleServiceImpl(
			ArticleCategoryService categoryService,
			ArticleCategoryMappingService mappingService) {
		super(categoryService, mappingService);
	}

}
