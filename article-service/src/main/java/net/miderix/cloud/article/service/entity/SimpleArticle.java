/*
 * Maps one row of the article table without its body text, with MyBatis-Plus column mapping and
 * Lombok-generated accessors, equality and hash code that also take in the fields of
 * BaseOrderlyEntity. The article services are typed on T extends SimpleArticle, so each article
 * type they handle extends this one and keeps articleId as its key.
 */
package net.miderix.cloud.article.service.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.article.core.eneity.Attachments;
import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.commons.domain.MultiId;
import net.miderix.cloud.commons.entity.BaseOrderlyEntity;

/**
 * 文章 (不含正文); fields have no initializers, so a new instance is an empty update template.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("article")
public class SimpleArticle extends BaseOrderlyEntity<SimpleArticle> {

	private static final long serialVersionUID = 1L;

	@TableId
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

	private Long articleCategoryId;

	/**
	 * Copies of the main category's name and type kept on the article row; editing the category
	 * rewrites them, as the category tests check.
	 */
	private String articleCategoryName;

	private String articleCategoryType;

	private MultiId secondaryArticleCategoryIds;

	private MultiId articleCategoryIds;

	/**
	 * Not a table column, so it is never written; reads fill it, for example when a search sets
	 * queryCategory.
	 */
	@TableField(exist = false)
	private List<ArticleCategory> categories;

	private LocalDateTime releaseTime;

	private Boolean alwaysRedirect;

	private PublishType publishType;

	private LocalDateTime planPublishTime;

	private LocalDateTime publishTime;

	private Boolean published;

	private Attachments attachments;

	private Boolean hasAttachment;

	private AuditStatus auditStatus;

	private Long viewNumber;

	private LocalDateTime createTime;

	private LocalDateTime updateTime;
}
