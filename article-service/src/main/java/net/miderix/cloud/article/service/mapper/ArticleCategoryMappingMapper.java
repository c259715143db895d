package net.miderix.cloud.article.service.mapper;

import net.miderix.cloud.article.service.entity.ArticleCategoryMapping;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * article分类关系Mapper.
 *
 */
public interface ArticleCategoryMappingMapper extends BatchMapper<ArticleCategoryMapping> {
}
