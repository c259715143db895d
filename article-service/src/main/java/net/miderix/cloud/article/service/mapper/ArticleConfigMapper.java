package net.miderix.cloud.article.service.mapper;

import net.miderix.cloud.article.service.entity.ArticleConfig;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * article博客配置Mapper.
 *
 */
public interface ArticleConfigMapper extends BatchMapper<ArticleConfig> {
}
