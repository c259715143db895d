/*
 * Filters WeChat apps by exact appId, app type and enable flag. It also has appNameLike, whose
 * @Column names appName because the field name differs from the column, and whose search model is
 * LIKE. The accessors only read and write these four fields.
 */
package net.miderix.cloud.wx.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;
import net.miderix.cloud.wx.core.enums.WxAppType;

/**
 * 微信应用搜索参数
 *
 */
@Schema(name = "WxAppSearchParams", description = "微信应用搜索参数")
public class WxAppSearchParams implements SearchParams {

	/**
	 * appId
	 */
	@Schema(description = "appId")
	private String appId;

	/**
	 * 微信应用类型
	 */
	@Schema(description = "微信应用类型")
	private WxAppType wxAppType;

	/**
	 * 启用标签
	 */
	@Schema(description = "启用标签")
	private Boolean enable;

	/**
	 * 名称
	 */
	@Schema(description = "名称")
	@Column(name = "appName")
	@SearchModel(SearchModelType.LIKE)
	private String appNameLike;

	public String getAppId() {
		return appId;
	}

	public WxAppType getWxAppType() {
		return wxAppType;
	}

	public Boolean getEnable() {
		return enable;
	}

	public String getAppNameLike() {
		return appNameLike;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setWxAppType(WxAppType wxAppType) {
		this.wxAppType = wxAppType;
	}

	/**
	 * A Boolean wrapper, so the filter can be left unset as well as true or false.
	 */
	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * Takes a keyword rather than the full name; the LIKE model is declared on the field.
	 */
	public void setAppNameLike(String appNameLike) {
		this.appNameLike = appNameLike;
	}
}
