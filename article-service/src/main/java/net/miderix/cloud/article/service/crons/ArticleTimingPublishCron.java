/*
 * Scheduled job that publishes timing articles. Each run builds conditions for TIMING articles
 * that passed audit, are unpublished and have now as the upper bound of their plan time. It then
 * issues one bulk update setting published and publishTime. The schedule comes from
 * article.timing-publish-cron, defaulting to second zero of every minute.
 */
package net.miderix.cloud.article.service.crons;

import java.time.LocalDateTime;

import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.article.core.searchparams.ArticleSearchParams;
import net.miderix.cloud.article.service.entity.Article;
import net.miderix.cloud.article.service.mapper.ArticleMapper;
import net.miderix.cloud.searchparams.mybatisplus.QueryWrapperBuilder;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时发布: 每分钟发布计划时间已到、审核通过且未发布的定时文章.
 */
@Component
public class ArticleTimingPublishCron {

	private final ArticleMapper articleMapper;

	public ArticleTimingPublishCron(ArticleMapper articleMapper) {
		this.articleMapper = articleMapper;
	}

	/**
	 * @return 本次发布的文章数
	 */
	@Scheduled(cron = "${article.timing-publish-cron:0 * * * * *}")
	public int publish() {
		// One timestamp serves as both the cutoff and the publish time, so published rows record
		// the time they were matched against.
		LocalDateTime now = LocalDateTime.now();
		ArticleSearchParams searchParams = new ArticleSearchParams();
		searchParams.setPublishType(PublishType.TIMING);
		searchParams.setPublished(false);
		searchParams.setAuditStatus(AuditStatus.PASS);
		searchParams.setPlanPublishTimeEndWith(now);

		Article entity = new Article();
		entity.setPublished(true);
		entity.setPublishTime(now);
		// Returns the affected row count, which is the number of articles this run published.
		return articleMapper.update(entity, QueryWrapperBuilder.build(searchParams, false));
	}
}
