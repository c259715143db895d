/*
 * Draws values from stored sequences and validates sequence settings on insert and update. A draw
 * by key reads the row with FOR UPDATE, which holds the row lock until the surrounding transaction
 * ends, so concurrent draws on one key wait their turn. The entity-based draw then fills a null
 * currentValue from initValue, lets SequenceUtils compute the values, and writes back only
 * currentValue. reset passes the whole cycle to the mapper.
 */
package net.miderix.cloud.resource.service.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import net.miderix.cloud.resource.core.enums.ResetCycle;
import net.miderix.cloud.resource.core.exception.SequenceMinValueInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceStepInvalidException;
import net.miderix.cloud.resource.core.exception.SequenceStepRangeOverflowException;
import net.miderix.cloud.resource.core.searchparams.SequenceSearchParams;
import net.miderix.cloud.resource.service.entity.Sequence;
import net.miderix.cloud.resource.service.mapper.SequenceMapper;
import net.miderix.cloud.resource.service.service.SequenceService;
import net.miderix.cloud.resource.service.utils.SequenceUtils;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 序列服务实现: a draw locks the row (SELECT ... FOR UPDATE) for its transaction and stores the advanced value; a
 * failed draw stores nothing. A sequence never drawn starts at its initValue.
 */
@Service
public class SequenceServiceImpl extends BaseServiceImpl<SequenceMapper, Sequence, String, SequenceSearchParams>
		implements SequenceService {

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Long getNextValue(String key) {
		// A single draw is a batch of one; the inner call runs inside this method's transaction.
		return getNextValues(key, 1).get(0);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Long getNextValue(Sequence sequence) {
		return getNextValues(sequence, 1).get(0);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<Long> getNextValues(String key, int size) {
		// Column names are back-quoted in the raw query wrapper, and last appends FOR UPDATE to
		// the end of the SQL as given.
		Sequence sequence = baseMapper.selectOne(Wrappers.<Sequence>query().eq("`sequenceKey`", key).last("FOR UPDATE"));
		if (sequence == null) {
			throw new ApplicationException("序列不存在, 序列KEY:" + key);
		}
		return getNextValues(sequence, size);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<Long> getNextValues(Sequence sequence, int size) {
		// A sequence that has never been drawn starts from initValue.
		if (sequence.getCurrentValue() == null) {
			sequence.setCurrentValue(sequence.getInitValue());
		}
		List<Long> values = SequenceUtils.getNextValues(sequence, size);
		// Writes sequence.getCurrentValue() as it stands after SequenceUtils returns, so the
		// advance must happen on this same object. update(null, wrapper) sets only that column and
		// leaves the other fields of the passed Sequence unwritten.
		baseMapper.update(null, Wrappers.<Sequence>update().set("`currentValue`", sequence.getCurrentValue())
				.eq("`sequenceKey`", sequence.getSequenceKey()));
		return values;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void reset(ResetCycle resetCycle) {
		// No per-row work here: the mapper's reset statement alone decides which sequences go
		// back.
		baseMapper.reset(resetCycle);
	}

	@Override
	protected void insertBefore(Sequence entity) {
		// Insert and update share one check, so an update must carry the step and both bounds even
		// when it changes only other fields.
		check(entity);
	}

	@Override
	protected void updateBefore(Sequence entity) {
		check(entity);
	}

	/**
	 * step given and not 0, both bounds given with minValue <= maxValue, |step| <= maxValue - minValue.
	 */
	private void check(Sequence entity) {
		Long step = entity.getStep();
		if (step == null || step == 0) {
			throw new SequenceStepInvalidException();
		}
		if (entity.getMinValue() == null || entity.getMaxValue() == null || entity.getMinValue() > entity.getMaxValue()) {
			throw new SequenceMinValueInvalidException();
		}
		// For example, min 1, max 99999 and step 1 pass, while step 100000 fails because 100000 >
		// 99998; a negative step is measured by its size.
		if (Math.abs(step) > entity.getMaxValue() - entity.getMinValue()) {
			throw new SequenceStepRangeOverflowException();
		}
	}
}
