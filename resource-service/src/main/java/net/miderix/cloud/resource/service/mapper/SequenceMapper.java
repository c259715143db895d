package net.miderix.cloud.resource.service.mapper;

import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.resource.service.entity.Sequence;
import net.miderix.cloud.server.mappers.BasicMapper;

import org.apache.ibatis.annotations.Update;

/**
 * 序列间隔管理映射.
 *
 */
public interface SequenceMapper extends BasicMapper<Sequence> {

    /**
     * 重置.
     *
     * @param resetCycle
     *            序列间隔类型
     */
    @Update("UPDATE `resource_sequence` SET `currentValue` = `initValue` WHERE `resetCycle` = #{resetCycle}")
    void reset(ResetCycle resetCycle);

}
