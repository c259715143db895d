package net.miderix.cloud.article.service.mapper;

import net.miderix.cloud.article.service.entity.SimpleArticle;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * article博客Mapper.
 *
 */
public interface SimpleArticleMapper extends BasicMapper<SimpleArticle> {

}
