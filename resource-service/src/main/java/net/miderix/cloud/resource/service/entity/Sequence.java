/*
 * Maps one row of the resource_sequence table, keyed by sequenceKey, holding the start value,
 * step, bounds, recycling flag and reset cycle of a number sequence, and declares conversion to
 * SequenceDTO through DefaultConvert.
 */
package net.miderix.cloud.resource.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import net.miderix.cloud.commons.entity.BaseEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.resource.core.domain.SequenceDTO;
import net.miderix.cloud.resource.core.enums.ResetCycle;

/**
 * 序列间隔管理数据表.
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@TableName("resource_sequence")
public class Sequence extends BaseEntity implements DefaultConvert<SequenceDTO> {

    @TableId
    private String sequenceKey;

    @TableField("initValue")
    private Long initValue;

    /**
     * insertStrategy NEVER keeps currentValue out of every INSERT, so a new row gets the column's
     * database value; SequenceMapper.reset later sets it back to initValue for rows with a given
     * resetCycle.
     */
    @TableField(value = "currentValue", insertStrategy = FieldStrategy.NEVER)
    private Long currentValue;

    /**
     * The backquotes quote the column name as an identifier in MySQL-style SQL.
     */
    @TableField("`step`")
    private Long step;

    @TableField("`minValue`")
    private Long minValue;

    @TableField("`maxValue`")
    private Long maxValue;

    @TableField("recyclable")
    private Boolean recyclable;

    @TableField("resetCycle")
    private ResetCycle resetCycle;

}
