/*
 * Holds filters for querying WeChat users; AbstractRequest holds one of these beside its
 * selectAllUser flag. Exact fields sit beside annotated ones: openIds and appIds match by IN and
 * nickNameLike by LIKE. registryTime and lastLoginTime each get an inclusive start and end bound.
 * tagId, tagIds and queryTags carry the IGNORE search model rather than a column match.
 * registryTimeOrderByType defaults to DESC and is kept out of the OpenAPI schema and Jackson
 * binding.
 */
package net.miderix.cloud.wx.core.searchparams;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;
import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderByType;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 微信用户搜索参数
 *
 */
@Schema(name = "WxUserSearchParams", description = "微信用户搜索参数")
public class WxUserSearchParams implements SearchParams {

	/**
	 * openId
	 */
	@Schema(description = "openId")
	private String openId;

	/**
	 * openId列表
	 */
	@Schema(hidden = true)
	@Column(name = "openId")
	@SearchModel(SearchModelType.IN)
	private Collection<String> openIds;

	/**
	 * 应用ID
	 */
	@Schema(description = "应用ID")
	private String appId;

	/**
	 * 应用ID列表
	 */
	@Schema(description = "应用ID列表")
	@Column(name = "appId")
	@SearchModel(SearchModelType.IN)
	private Collection<String> appIds;

	/**
	 * unionId
	 */
	@Schema(description = "unionId")
	private String unionId;

	/**
	 * 微信昵称
	 */
	@Schema(description = "昵称")
	@Column(name = "nickName")
	@SearchModel(SearchModelType.LIKE)
	private String nickNameLike;

	/**
	 * 注册时间开始范围
	 */
	@Schema(description = "注册时间开始范围")
	@Column(name = "registryTime")
	@SearchModel(SearchModelType.GREATER_THAN_OR_EQUAL_TO)
	private LocalDateTime registryTimeStartWith;

	/**
	 * 注册时间结束范围
	 */
	@Schema(description = "注册时间结束范围")
	@Column(name = "registryTime")
	@SearchModel(SearchModelType.LESS_THAN_OR_EQUAL_TO)
	private LocalDateTime registryTimeEndWith;

	/**
	 * 最后登录时间开始范围
	 */
	@Schema(description = "最后登录时间开始范围")
	@Column(name = "lastLoginTime")
	@SearchModel(SearchModelType.GREATER_THAN_OR_EQUAL_TO)
	private LocalDateTime lastLoginTimeStartWith;

	/**
	 * 最后登录时间结束范围
	 */
	@Schema(description = "最后登录时间结束范围")
	@Column(name = "lastLoginTime")
	@SearchModel(SearchModelType.LESS_THAN_OR_EQUAL_TO)
	private LocalDateTime lastLoginTimeEndWith;

	/**
	 * 账号是否已激活
	 */
	@Schema(description = "账号是否已激活")
	private Boolean activated;

	/**
	 * 标签ID
	 */
	@Schema(description = "标签ID")
	@SearchModel(SearchModelType.IGNORE)
	private Long tagId;

	/**
	 * 标签ID列表
	 */
	@Schema(description = "标签ID列表")
	@SearchModel(SearchModelType.IGNORE)
	private Collection<Long> tagIds;

	/**
	 * 是否查询标签
	 */
	@Schema(description = "是否查询标签")
	@SearchModel(SearchModelType.IGNORE)
	private Boolean queryTags;

	/**
	 * 排序方式
	 */
	@Schema(hidden = true)
	@Column(name = "registryTime")
	@JsonIgnore
	private OrderByType registryTimeOrderByType = OrderByType.DESC;

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * openIds is hidden from the OpenAPI schema but not from JSON, so a request body can still set
	 * it. It matches openId by IN.
	 */
	public void setOpenIds(Collection<String> openIds) {
		this.openIds = openIds;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppIds(Collection<String> appIds) {
		this.appIds = appIds;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public void setNickNameLike(String nickNameLike) {
		this.nickNameLike = nickNameLike;
	}

	/**
	 * Both registry bounds are inclusive. If start and end are set to the same instant, only users
	 * registered at exactly that time match.
	 */
	public void setRegistryTimeStartWith(LocalDateTime registryTimeStartWith) {
		this.registryTimeStartWith = registryTimeStartWith;
	}

	public void setRegistryTimeEndWith(LocalDateTime registryTimeEndWith) {
		this.registryTimeEndWith = registryTimeEndWith;
	}

	/**
	 * Same inclusive pattern, applied to lastLoginTime and set apart from the registry range.
	 */
	public void setLastLoginTimeStartWith(LocalDateTime lastLoginTimeStartWith) {
		this.lastLoginTimeStartWith = lastLoginTimeStartWith;
	}

	public void setLastLoginTimeEndWith(LocalDateTime lastLoginTimeEndWith) {
		this.lastLoginTimeEndWith = lastLoginTimeEndWith;
	}

	public void setActivated(Boolean activated) {
		this.activated = activated;
	}

	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}

	/**
	 * Stores the caller's collection itself, so later edits to it change this filter.
	 */
	public void setTagIds(Collection<Long> tagIds) {
		this.tagIds = tagIds;
	}

	/**
	 * A Boolean wrapper, so a caller can leave it unset, which differs from false.
	 */
	public void setQueryTags(Boolean queryTags) {
		this.queryTags = queryTags;
	}

	/**
	 * Ignored by Jackson like the field, so JSON cannot set it. Java callers can pass ASC to
	 * replace the DESC default.
	 */
	@JsonIgnore
	public void setRegistryTimeOrderByType(OrderByType registryTimeOrderByType) {
		this.registryTimeOrderByType = registryTimeOrderByType;
	}

	public String getOpenId() {
		return openId;
	}

	/**
	 * Returns the stored collection itself, not a copy.
	 */
	public Collection<String> getOpenIds() {
		return openIds;
	}

	public String getAppId() {
		return appId;
	}

	public Collection<String> getAppIds() {
		return appIds;
	}

	public String getUnionId() {
		return unionId;
	}

	public String getNickNameLike() {
		return nickNameLike;
	}

	public LocalDateTime getRegistryTimeStartWith() {
		return registryTimeStartWith;
	}

	public LocalDateTime getRegistryTimeEndWith() {
		return registryTimeEndWith;
	}

	public LocalDateTime getLastLoginTimeStartWith() {
		return lastLoginTimeStartWith;
	}

	public LocalDateTime getLastLoginTimeEndWith() {
		return lastLoginTimeEndWith;
	}

	public Boolean getActivated() {
		return activated;
	}

	public Long getTagId() {
		return tagId;
	}

	public Collection<Long> getTagIds() {
		return tagIds;
	}

	public Boolean getQueryTags() {
		return queryTags;
	}

	/**
	 * Returns DESC unless a Java caller has set another value.
	 */
	public OrderByType getRegistryTimeOrderByType() {
		return registryTimeOrderByType;
	}
}
