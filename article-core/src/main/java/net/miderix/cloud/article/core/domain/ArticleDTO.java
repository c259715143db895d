/*
 * Article data exchanged with clients: the request body for the user controller's save and update,
 * and the result of entity convert(). Lombok generates accessors, equals and hashCode over every
 * field.
 */
package net.miderix.cloud.article.core.domain;

import java.time.LocalDateTime;

import lombok.Data;

import net.miderix.cloud.article.core.eneity.Attachments;
import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.commons.domain.MultiId;

/**
 * 文章.
 */
@Data
public class ArticleDTO {

	private Long articleId;

	private String uniqueKey;

	private String title;

	private String keywords;

	private String description;

	private String coverUrl;

	private Boolean hasCoverUrl;

	private String author;

	private String synopsis;

	private String originalLink;

	private String content;

	private Long articleCategoryId;

	private String articleCategoryName;

	private String articleCategoryType;

	private MultiId secondaryArticleCategoryIds;

	private MultiId articleCategoryIds;

	private LocalDateTime releaseTime;

	private Boolean alwaysRedirect;

	private PublishType publishType;

	private LocalDateTime planPublishTime;

	private LocalDateTime publishTime;

	/**
	 * Set by show, unShow, audit and the timing job; save leaves it null while the article awaits
	 * audit.
	 */
	private Boolean published;

	private Attachments attachments;

	private Boolean hasAttachment;

	/**
	 * WAIT, PASS or REFUSE; save and update overwrite any value sent in the request.
	 */
	private AuditStatus auditStatus;

	private Long viewNumber;

	private Integer orderNum;

	private LocalDateTime createTime;

	private LocalDateTime updateTime;
}
