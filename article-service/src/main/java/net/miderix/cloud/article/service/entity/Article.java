/*
 * Persisted article in the article table: SimpleArticle's fields plus the content body,
 * convertible to ArticleDTO through DefaultConvert.
 */
package net.miderix.cloud.article.service.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.article.core.domain.ArticleDTO;
import net.miderix.cloud.core.dto.DefaultConvert;

/**
 * 文章 (含正文).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("article")
public class Article extends SimpleArticle implements DefaultConvert<ArticleDTO> {

	private static final long serialVersionUID = 1L;

	private String content;
}
