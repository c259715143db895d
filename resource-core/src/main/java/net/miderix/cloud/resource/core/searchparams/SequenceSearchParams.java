/*
 * Holds sequence query criteria for the searchparams library. Unlike the other search classes
 * here, it implements SearchParams directly instead of extending OrderlySearchParams. Sequence key
 * and reset cycle each have a plain field plus a list that @Column maps to the same column with
 * IN, and the reset-cycle list holds ResetCycle values, not strings. recyclable has only a boxed
 * single field. Fields without @SearchModel get the library's default model.
 */
package net.miderix.cloud.resource.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 序列搜索参数
 *
 */
@Schema(name = "SequenceSearchParams", description = "序列搜索参数")
public class SequenceSearchParams implements SearchParams {

    /**
     * 序列KEY
     */
    @Schema(description = "序列KEY")
    private String sequenceKey;

    /**
     * 序列KEY列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "sequenceKey")
    @Schema(description = "序列KEY列表")
    private Collection<String> sequenceKeys;

    /**
     * 是否可循环
     */
    @Schema(description = "是否可循环")
    private Boolean recyclable;

    /**
     * 重置周期
     */
    @Schema(description = "重置周期")
    private ResetCycle resetCycle;

    /**
     * 重置周期列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "resetCycle")
    @Schema(description = "重置周期列表")
    private Collection<ResetCycle> resetCycles;

    public void setSequenceKey(String sequenceKey) {
        this.sequenceKey = sequenceKey;
    }

    /**
     * Kept by reference, so later changes the caller makes to it show through getSequenceKeys.
     */
    public void setSequenceKeys(Collection<String> sequenceKeys) {
        this.sequenceKeys = sequenceKeys;
    }

    /**
     * Boxed so that null leaves the recyclable criterion unset.
     */
    public void setRecyclable(Boolean recyclable) {
        this.recyclable = recyclable;
    }

    public void setResetCycle(ResetCycle resetCycle) {
        this.resetCycle = resetCycle;
    }

    /**
     * Stored as given and used as an IN on column resetCycle. For example, a list of two
     * ResetCycle constants matches sequences that have either cycle.
     */
    public void setResetCycles(Collection<ResetCycle> resetCycles) {
        this.resetCycles = resetCycles;
    }

    public String getSequenceKey() {
        return sequenceKey;
    }

    public Collection<String> getSequenceKeys() {
        return sequenceKeys;
    }

    public Boolean getRecyclable() {
        return recyclable;
    }

    public ResetCycle getResetCycle() {
        return resetCycle;
    }

    public Collection<ResetCycle> getResetCycles() {
        return resetCycles;
    }
}
