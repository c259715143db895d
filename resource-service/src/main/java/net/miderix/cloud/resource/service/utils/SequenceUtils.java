/*
 * Hands out sequence values one at a time from a Sequence entity by returning its current value
 * and storing the next one on the entity. A value that leaves the min/max range either wraps or
 * raises an overflow, depending on whether the sequence is recyclable.
 */
package net.miderix.cloud.resource.service.utils;

import java.util.ArrayList;
import java.util.List;

import net.miderix.cloud.resource.core.exception.SequenceGetValueSizeInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceValueOverflowException;
import net.miderix.cloud.resource.service.entity.Sequence;

public class SequenceUtils {

    private SequenceUtils() {
    }

    /**
     * 获取下一个位号值
     *
     * @param sequence
     *         序列实体
     * @param size
     *         size
     * @return 位号值
     */
    public static List<Long> getNextValues(Sequence sequence, int size) {
        if (size <= 0) {
            throw new SequenceGetValueSizeInvalidException();
        }

        // Values are listed in issue order, and the sequence advances once per element.
        List<Long> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(getNextValue(sequence));
        }

        return values;
    }

    /**
     * 获取下一个位号值
     *
     * @param sequence
     *         序列实体
     * @return 位号值
     */
    public static Long getNextValue(Sequence sequence) {
        //当前值
        Long currentValue = sequence.getCurrentValue();

        //是否可重复使用
        boolean recyclable = sequence.getRecyclable();

        //值是否超出范围
        if (outRange(currentValue, sequence) && !recyclable) {
            // Only a current value that is already outside the range fails, so a non-recyclable
            // sequence issues its last in-range value and fails on the following call.
            throw new SequenceValueOverflowException();
        }

        //步长
        Long step = sequence.getStep();

        //变更值
        long nextValue = currentValue + step;

        //步长是否为增量
        boolean isAdd = step > 0;

        //超出重置
        if (outRange(nextValue, sequence) && recyclable) {
            // With min 1, max 3, step 1 and current 3, this returns 3 and stores 1; a zero or
            // negative step wraps to the maximum instead.
            nextValue = isAdd ? sequence.getMinValue() : sequence.getMaxValue();
        }

        //回填
        sequence.setCurrentValue(nextValue);

        return currentValue;
    }

    /**
     * 值是否超出范围
     *
     * @param value
     *         值
     * @param sequence
     *         序号实体
     * @return 值是否超出范围
     */
    public static boolean outRange(Long value, Sequence sequence) {
        return sequence.getMinValue() > value || value > sequence.getMaxValue();
    }

}
