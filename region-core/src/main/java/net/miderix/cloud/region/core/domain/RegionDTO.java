/*
 * Represents a region as a tree node. It carries the region fields and exposes regionId and
 * parentId through id() and parentId(), which the inherited tree base class uses to link nodes.
 */
package net.miderix.cloud.region.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;

/**
 * 地区 (树节点).
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Schema(name = "RegionDTO", description = "地区")
public class RegionDTO extends BaseOrderlyTreeEntity<RegionDTO, Long> {

	@Schema(description = "地区ID")
	private Long regionId;

	@Schema(description = "地区名称")
	private String regionName;

	@Schema(description = "地区全称")
	private String fullName;

	/**
	 * The value 0 marks a top-level node, matching the root id 0 passed to TreeUtils.tree.
	 */
	@Schema(description = "上级ID, 0为顶级")
	private Long parentId;

	@Schema(description = "纬度")
	private BigDecimal latitude;

	@Schema(description = "经度")
	private BigDecimal longitude;

	@Override
	public Long id() {
		return regionId;
	}

	@Override
	public Long parentId() {
		return parentId;
	}
}
