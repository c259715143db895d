/*
 * Holds filters for querying WeChat user login records. Plain fields (loginLogId, openId, appId,
 * unionId, activated, ip) sit beside annotated ones that set their own column and search model.
 * appIds matches appId by IN, nickNameLike and refererLike use LIKE, and two loginTime fields use
 * greater-or-equal and less-or-equal to form an inclusive range. loginTimeOrderByType starts at
 * DESC and is left out of both the OpenAPI schema and Jackson JSON binding.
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
 * 微信用户登录记录搜索参数
 *
 */
@Schema(name = "WxUserLoginLogSearchParams", description = "微信用户登录记录搜索参数")
public class WxUserLoginLogSearchParams implements SearchParams {

	/**
	 * 登录记录ID
	 */
	@Schema(description = "登录记录ID")
	private Long loginLogId;

	/**
	 * openId
	 */
	@Schema(description = "openId")
	private String openId;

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
	 * 登录时间开始范围
	 */
	@Schema(description = "登录时间开始范围")
	@Column(name = "loginTime")
	@SearchModel(SearchModelType.GREATER_THAN_OR_EQUAL_TO)
	private LocalDateTime loginTimeStartWith;

	/**
	 * 登录时间结束范围
	 */
	@Schema(description = "登录时间结束范围")
	@Column(name = "loginTime")
	@SearchModel(SearchModelType.LESS_THAN_OR_EQUAL_TO)
	private LocalDateTime loginTimeEndWith;

	/**
	 * 账号是否已激活
	 */
	@Schema(description = "账号是否已激活")
	private Boolean activated;

	/**
	 * 登录IP
	 */
	@Schema(description = "登录IP")
	private String ip;

	/**
	 * 登录源关键字
	 */
	@Schema(description = "登录源关键字")
	@Column(name = "referer")
	@SearchModel(SearchModelType.LIKE)
	private String refererLike;

	/**
	 * 登录时间排序方式
	 */
	@Schema(hidden = true)
	@Column(name = "loginTime")
	@JsonIgnore
	private OrderByType loginTimeOrderByType = OrderByType.DESC;

	public void setLoginLogId(Long loginLogId) {
		this.loginLogId = loginLogId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Stores the caller's collection by reference, so edits made to it afterwards change this
	 * filter.
	 */
	public void setAppIds(Collection<String> appIds) {
		this.appIds = appIds;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	/**
	 * Matched against nickName under LIKE, unlike the exact openId and unionId filters.
	 */
	public void setNickNameLike(String nickNameLike) {
		this.nickNameLike = nickNameLike;
	}

	/**
	 * Both loginTime bounds are inclusive. If start and end are set to the same instant, only
	 * records logged at exactly that time match.
	 */
	public void setLoginTimeStartWith(LocalDateTime loginTimeStartWith) {
		this.loginTimeStartWith = loginTimeStartWith;
	}

	public void setLoginTimeEndWith(LocalDateTime loginTimeEndWith) {
		this.loginTimeEndWith = loginTimeEndWith;
	}

	public void setActivated(Boolean activated) {
		this.activated = activated;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setRefererLike(String refererLike) {
		this.refererLike = refererLike;
	}

	@JsonIgnore
	public void setLoginTimeOrderByType(OrderByType loginTimeOrderByType) {
		this.loginTimeOrderByType = loginTimeOrderByType;
	}

	public Long getLoginLogId() {
		return loginLogId;
	}

	public String getOpenId() {
		return openId;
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

	public LocalDateTime getLoginTimeStartWith() {
		return loginTimeStartWith;
	}

	public LocalDateTime getLoginTimeEndWith() {
		return loginTimeEndWith;
	}

	public Boolean getActivated() {
		return activated;
	}

	public String getIp() {
		return ip;
	}

	public String getRefererLike() {
		return refererLike;
	}

	/**
	 * Returns DESC unless a Java caller has set another value.
	 */
	public OrderByType getLoginTimeOrderByType() {
		return loginTimeOrderByType;
	}
}
