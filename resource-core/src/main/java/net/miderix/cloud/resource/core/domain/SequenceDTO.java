/*
 * A sequence as sent between layers: a counter stepping by step between minValue and maxValue,
 * starting from initValue. SequenceServiceImpl rejects a null or zero step, missing or reversed
 * bounds, and a step wider than the range.
 */
package net.miderix.cloud.resource.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

import net.miderix.cloud.resource.core.enums.ResetCycle;

/**
 * 序列.
 */
@Data
@Schema(name = "SequenceDTO", description = "序列")
public class SequenceDTO {

    @Schema(description = "序列KEY")
    private String sequenceKey;

    @Schema(description = "初始值")
    private Long initValue;

    /**
     * Null until the first draw; the service then starts from initValue.
     */
    @Schema(description = "当前值")
    private Long currentValue;

    @Schema(description = "步长")
    private Long step;

    @Schema(description = "最小值")
    private Long minValue;

    @Schema(description = "最大值")
    private Long maxValue;

    @Schema(description = "是否可循环")
    private Boolean recyclable;

    @Schema(description = "重置周期")
    private ResetCycle resetCycle;
}
