package net.miderix.cloud.resource.service.service;

import java.util.List;

import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.resource.core.searchparams.SequenceSearchParams;
import net.miderix.cloud.resource.service.entity.Sequence;
import net.miderix.cloud.server.service.BaseService;

/**
 * 序列间隔管理服务.
 *
 */
public interface SequenceService extends BaseService<Sequence, String, SequenceSearchParams> {
    /**
     * 序列key最大长度.
     */
    int SEQUENCE_KEY_MAX_LENGTH = 100;

    /**
     * 获取下一个值.
     *
     * @param key
     *            编码key
     * @return 下个值
     */
    Long getNextValue(String key);

    /**
     * 获取下一个值.
     * <p>
     * 可循环情况下可能会获取到为0的结果
     *
     * @param sequence
     *            序列
     * @return 下个值
     */
    Long getNextValue(Sequence sequence);

    /**
     * 批量获取下一个值.
     *
     * @param key
     *            编码key
     * @param size
     *            数量
     * @return 下个值
     */
    List<Long> getNextValues(String key, int size);

    /**
     * 批量获取下一个值.
     * <p>
     * 可循环情况下可能会获取到为0的结果
     *
     * @param sequence
     *            序列
     * @param size
     *            数量
     * @return 下个值
     */
    List<Long> getNextValues(Sequence sequence, int size);

    /**
     * 重置.
     *
     * @param resetCycle
     *            序列间隔类型
     */
    void reset(ResetCycle resetCycle);

    /**
     * Gives BaseService the runtime entity class; the String id type matches Sequence's
     * sequenceKey primary key.
     */
    @Override
    default Class<Sequence> getEntityClass() {
        return Sequence.class;
    }

}
