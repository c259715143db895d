/*
 * Reads, writes and deletes article-to-category mapping rows by passing search parameters through
 * QueryWrapperBuilder to the mapper; it holds no state besides the mapper.
 */
package net.miderix.cloud.article.service.service.impl;

import java.util.ArrayList;
import java.util.Collection;

import net.miderix.cloud.article.core.searchparams.ArticleCategoryMappingSearchParams;
import net.miderix.cloud.article.service.entity.ArticleCategoryMapping;
import net.miderix.cloud.article.service.mapper.ArticleCategoryMappingMapper;
import net.miderix.cloud.article.service.service.ArticleCategoryMappingService;
import net.miderix.cloud.searchparams.mybatisplus.QueryWrapperBuilder;

import org.springframework.stereotype.Service;

/**
 * 文章分类映射Service实现.
 */
@Service
public class ArticleCategoryMappingServiceImpl implements ArticleCategoryMappingService {

	private final ArticleCategoryMappingMapper mapper;

	public ArticleCategoryMappingServiceImpl(ArticleCategoryMappingMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public Collection<ArticleCategoryMapping> findList(ArticleCategoryMappingSearchParams searchParams) {
		return mapper.selectList(QueryWrapperBuilder.build(searchParams, false));
	}

	@Override
	public void save(Collection<ArticleCategoryMapping> mappings) {
		// An empty collection sends no statement; otherwise the rows go in through
		// replaceInsertList, copied into a list first because any Collection is accepted here.
		if (!mappings.isEmpty()) {
			mapper.replaceInsertList(new ArrayList<>(mappings));
		}
	}

	@Override
	public void delete(ArticleCategoryMappingSearchParams searchParams) {
		// Removes the rows the parameters match; article deletion calls it with only articleId
		// set.
		mapper.delete(QueryWrapperBuilder.build(searchParams, false));
	}
}
