/*
 * Article category as a node of an ordered tree, holding its name, type, cover, flags and page
 * types. Its id() and parentId() overrides hand the tree base articleCategoryId and parentId as
 * the node and parent keys.
 */
package net.miderix.cloud.article.core.domain;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;

/**
 * 文章分类 (树节点).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ArticleCategoryDTO extends BaseOrderlyTreeEntity<ArticleCategoryDTO, Long> {

	private static final long serialVersionUID = 1L;

	private Long articleCategoryId;

	private String articleCategoryName;

	private String articleCategoryType;

	private String coverUrl;

	private Long parentId;

	private Boolean enabled;

	private Boolean display;

	private String listPageType;

	private String detailPageType;

	@Override
	public Long id() {
		return articleCategoryId;
	}

	@Override
	public Long parentId() {
		return parentId;
	}
}
