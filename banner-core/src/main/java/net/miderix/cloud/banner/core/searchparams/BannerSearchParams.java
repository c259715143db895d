/*
 * Holds optional filters for querying banners and inherits ordering support from
 * OrderSearchParams. Next to plain fields for the ID, group key, display flag and region-limit
 * flag, it maps a name keyword to a LIKE condition on bannerName. Two fields map to raw SQL
 * fragments: one checks region eligibility and one checks the display time window. The current
 * time is hidden from the schema and ignored by Jackson on both field and setter, so it can only
 * be set in code through setCurrentTime.
 */
package net.miderix.cloud.banner.core.searchparams;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderSearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * Banner搜索参数
 *
 */
@Schema(name = "BannerSearchParams", description = "Banner搜索参数")
public class BannerSearchParams extends OrderSearchParams {

	/**
	 * BannerID
	 */
	@Schema(description = "BannerID")
	private Long bannerId;

	/**
	 * Banner名称关键字
	 */
	@Schema(description = "Banner名称关键字")
	@SearchModel(SearchModelType.LIKE)
	@Column(name = "bannerName")
	private String bannerNameLike;

	/**
	 * Banner分组Key
	 */
	@Schema(description = "Banner分组Key")
	private String bannerGroupKey;

	/**
	 * 展示标志
	 */
	@Schema(description = "展示标志")
	private Boolean display;

	/**
	 * 启用区域范围限制标志
	 */
	@Schema(description = "启用区域范围限制标志")
	private Boolean enableRegionScopeLimit;

	/**
	 * 地区ID
	 */
	@Schema(description = "地区ID")
	@SearchModel(value = SearchModelType.CUSTOM_SQL, sql = "(`enableRegionScopeLimit` = FALSE OR JSON_SEARCH(`regionIds`, 'one', ?) IS NOT NULL)")
	private Long regionId;

	/**
	 * 当前时间
	 */
	@Schema(hidden = true)
	@SearchModel(value = SearchModelType.CUSTOM_SQL, sql = "`displayStartTime` <= ? AND `displayEndTime` >= ?")
	@JsonIgnore
	private LocalDateTime currentTime;

	/**
	 * 设置BannerID
	 *
	 * @param bannerId
	 *            BannerID
	 */
	public void setBannerId(Long bannerId) {
		this.bannerId = bannerId;
	}

	/**
	 * 设置Banner名称关键字
	 *
	 * @param bannerNameLike
	 *            Banner名称关键字
	 */
	public void setBannerNameLike(String bannerNameLike) {
		this.bannerNameLike = bannerNameLike;
	}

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
	 * 设置展示标志
	 *
	 * @param display
	 *            展示标志
	 */
	public void setDisplay(Boolean display) {
		this.display = display;
	}

	/**
	 * 设置启用区域范围限制标志
	 *
	 * @param enableRegionScopeLimit
	 *            启用区域范围限制标志
	 */
	public void setEnableRegionScopeLimit(Boolean enableRegionScopeLimit) {
		this.enableRegionScopeLimit = enableRegionScopeLimit;
	}

	/**
	 * 设置地区ID
	 *
	 * @param regionId
	 *            地区ID
	 */
	public void setRegionId(Long regionId) {
		// The region ID fills the custom fragment's single placeholder. A banner matches if its
		// enableRegionScopeLimit is FALSE, or if JSON_SEARCH finds the value inside its regionIds
		// JSON. For example, with regionId 5, a banner whose limit is off matches no matter what
		// regionIds holds.
		this.regionId = regionId;
	}

	/**
	 * 设置当前时间
	 *
	 * @param currentTime
	 *            当前时间
	 */
	@JsonIgnore
	public void setCurrentTime(LocalDateTime currentTime) {
		// The fragment compares this time against both ends of the display window, with each bound
		// inclusive. For example, 12:00 matches a window from 10:00 to 14:00, and it also matches
		// a window that ends exactly at 12:00.
		this.currentTime = currentTime;
	}

	/**
	 * 获取BannerID
	 *
	 * @return BannerID
	 */
	public Long getBannerId() {
		return bannerId;
	}

	/**
	 * 获取Banner名称关键字
	 *
	 * @return Banner名称关键字
	 */
	public String getBannerNameLike() {
		return bannerNameLike;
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
	 * 获取展示标志
	 *
	 * @return 展示标志
	 */
	public Boolean getDisplay() {
		return display;
	}

	/**
	 * 获取启用区域范围限制标志
	 *
	 * @return 启用区域范围限制标志
	 */
	public Boolean getEnableRegionScopeLimit() {
		return enableRegionScopeLimit;
	}

	/**
	 * 获取地区ID
	 *
	 * @return 地区ID
	 */
	public Long getRegionId() {
		return regionId;
	}

	/**
	 * 获取当前时间
	 *
	 * @return 当前时间
	 */
	public LocalDateTime getCurrentTime() {
		return currentTime;
	}
}
