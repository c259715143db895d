/*
 * Maps a row of the region table through MyBatis-Plus, with orderable base fields and conversion
 * to RegionDTO through DefaultConvert.
 */
package net.miderix.cloud.region.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.region.core.domain.RegionDTO;

/**
 * 行政区划信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("region")
public class Region extends BaseOrderlyEntity<Region> implements DefaultConvert<RegionDTO> {

    /**
     * 地区ID (行政区划代码, 由调用方给定)
     */
    @TableId(type = IdType.INPUT)
    private Long regionId;

    /**
     * RegionServiceImpl trims and length-checks this value before every insert and update, and
     * stores the trimmed form.
     */
    private String regionName;

    private String fullName;

    /**
     * 上级ID, 0为顶级
     */
    @TableField("parentId")
    private Long parentId;

    /**
     * Latitude and longitude use BigDecimal, matching the coordinate fields on RegionDTO.
     */
    private BigDecimal latitude;

    private BigDecimal longitude;

    private Long version;
}
