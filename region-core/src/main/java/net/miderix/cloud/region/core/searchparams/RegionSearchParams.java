package net.miderix.cloud.region.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 地区查询参数
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Schema(name = "RegionSearchParams", description = "地区")
public class RegionSearchParams extends OrderlySearchParams {

    /**
     * 地区ID
     */
    @Schema(description = "地区ID")
    private Long regionId;

    /**
     * 地区名称关键字
     */
    @Schema(description = "地区名称关键字")
    @SearchModel(SearchModelType.LIKE)
    @Column(name = "regionName")
    private String regionNameLike;

    /**
     * 上级ID
     */
    @Schema(description = "上级ID")
    private Long parentId;
}
