package net.miderix.cloud.article.service.mapper;

import net.miderix.cloud.article.service.entity.ArticleCategory;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * article分类Mapper.
 *
 */
public interface ArticleCategoryMapper extends BasicMapper<ArticleCategory> {
}
