package net.miderix.cloud.article.service.mapper;

import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.server.mappers.BasicMapper;

import org.apache.ibatis.annotations.Update;

/**
 * article博客Mapper.
 *
 */
public interface ArticleMapper extends BasicMapper<Article> {

	/**
	 * 增加统计数.
	 *
	 * @param articleId
	 *            articleId
	 */
	@Update("UPDATE article SET viewNumber = viewNumber + 1 WHERE articleId = #{articleId}")
	void addViewNumber(Long articleId);

}
