/*
 * Holds optional filters for querying banner groups and inherits ordering support from
 * OrderSearchParams. The exact key and exact name fields sit beside two annotated variants: a key
 * collection mapped to an IN condition on the bannerGroupKey column, and a keyword mapped to a
 * LIKE condition on the bannerGroupName column. Each column can therefore be filtered in two ways.
 * The setters and getters only store and return values without checks, so any field left unset
 * stays null.
 */
package net.miderix.cloud.banner.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderSearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * Banner分组搜索参数
 *
 */
@Schema(name = "BannerGroupSearchParams", description = "Banner分组搜索参数")
public class BannerGroupSearchParams extends OrderSearchParams {

	/**
	 * Banner分组Key
	 */
	@Schema(description = "Banner分组Key")
	private String bannerGroupKey;

	/**
	 * Banner分组Key列表
	 */
	@Schema(description = "Banner分组Key列表")
	@SearchModel(SearchModelType.IN)
	@Column(name = "bannerGroupKey")
	private Collection<String> bannerGroupKeys;

	/**
	 * Banner分组名称
	 */
	@Schema(description = "Banner分组名称")
	private String bannerGroupName;

	/**
	 * Banner分组名称关键字
	 */
	@Schema(description = "Banner分组名称关键字")
	@SearchModel(SearchModelType.LIKE)
	@Column(name = "bannerGroupName")
	private String bannerGroupNameLike;

	/**
	 * 设置Banner分组Key
	 *
	 * @param bannerGroupKey
	 *            Banner分组Key
	 */
	public void setBannerGroupKey(String bannerGroupKey) {
		this.bannerGroupKey = bannerGroupKey;
	}

	/**
	 * 设置Banner分组Key列表
	 *
	 * @param bannerGroupKeys
	 *            Banner分组Key列表
	 */
	public void setBannerGroupKeys(Collection<String> bannerGroupKeys) {
		// The collection is stored as the same reference, with no copy, and feeds the IN condition
		// on the bannerGroupKey column, so later changes by the caller show up here.
		this.bannerGroupKeys = bannerGroupKeys;
	}

	/**
	 * 设置Banner分组名称
	 *
	 * @param bannerGroupName
	 *            Banner分组名称
	 */
	public void setBannerGroupName(String bannerGroupName) {
		this.bannerGroupName = bannerGroupName;
	}

	/**
	 * 设置Banner分组名称关键字
	 *
	 * @param bannerGroupNameLike
	 *            Banner分组名称关键字
	 */
	public void setBannerGroupNameLike(String bannerGroupNameLike) {
		// This keyword feeds the LIKE condition on the bannerGroupName column, unlike
		// bannerGroupName, which has no search annotation.
		this.bannerGroupNameLike = bannerGroupNameLike;
	}

	/**
	 * 获取Banner分组Key
	 *
	 * @return Banner分组Key
	 */
	public String getBannerGroupKey() {
		return bannerGroupKey;
	}

	/**
	 * 获取Banner分组Key列表
	 *
	 * @return Banner分组Key列表
	 */
	public Collection<String> getBannerGroupKeys() {
		return bannerGroupKeys;
	}

	/**
	 * 获取Banner分组名称
	 *
	 * @return Banner分组名称
	 */
	public String getBannerGroupName() {
		return bannerGroupName;
	}

	/**
	 * 获取Banner分组名称关键字
	 *
	 * @return Banner分组名称关键字
	 */
	public String getBannerGroupNameLike() {
		return bannerGroupNameLike;
	}
}
