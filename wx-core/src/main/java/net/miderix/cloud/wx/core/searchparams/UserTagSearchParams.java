/*
 * Carries filters for querying user tags and extends OrderSearchParams. The exact tagId and
 * tagName fields sit beside tagIds and tagNameLike. Those two reuse the column names tagId and
 * tagName through @Column, under the IN and LIKE search models. One column can therefore be
 * matched by a single value, by a set or by a keyword.
 */
package net.miderix.cloud.wx.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderSearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 用户标签搜索参数
 *
 */
@Schema(name = "UserTagSearchParams", description = "用户标签搜索参数")
public class UserTagSearchParams extends OrderSearchParams {

	/**
	 * 标签ID
	 */
	@Schema(description = "标签ID")
	private Long tagId;

	/**
	 * 标签ID列表
	 */
	@Schema(description = "标签ID列表")
	@Column(name = "tagId")
	@SearchModel(SearchModelType.IN)
	private Collection<Long> tagIds;

	/**
	 * 标签名称
	 */
	@Schema(description = "标签名称")
	private String tagName;

	/**
	 * 标签名称关键字
	 */
	@Schema(description = "标签名称关键字")
	@Column(name = "tagName")
	@SearchModel(SearchModelType.LIKE)
	private String tagNameLike;

	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}

	/**
	 * Keeps the caller's collection itself, not a copy, so later changes to that collection show
	 * through here.
	 */
	public void setTagIds(Collection<Long> tagIds) {
		this.tagIds = tagIds;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagNameLike(String tagNameLike) {
		this.tagNameLike = tagNameLike;
	}

	public Long getTagId() {
		return tagId;
	}

	public Collection<Long> getTagIds() {
		return tagIds;
	}

	public String getTagName() {
		return tagName;
	}

	public String getTagNameLike() {
		return tagNameLike;
	}
}
