/*
 * Generates codes from a stored rule and validates rule formats on insert and update. createCodes
 * loads the rule and parses its format once into a RootNode. It then draws businessIds.size()
 * values from each distinct sequence key in one call and renders one code per business id, each
 * with its own context. The whole batch runs in one transaction, so an exception in any later draw
 * or render rolls back the sequence updates already made.
 */
package net.miderix.cloud.resource.service.service.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.miderix.cloud.resource.core.domain.CodeResult;
import net.miderix.cloud.resource.core.exception.FormatInvalidException;
import net.miderix.cloud.resource.core.searchparams.CodeRuleSearchParams;
import net.miderix.cloud.resource.service.ast.CodeRuleContext;
import net.miderix.cloud.resource.service.ast.RootNode;
import net.miderix.cloud.resource.service.ast.SequenceNode;
import net.miderix.cloud.resource.service.entity.CodeRule;
import net.miderix.cloud.resource.service.mapper.CodeRuleMapper;
import net.miderix.cloud.resource.service.service.CodeRuleService;
import net.miderix.cloud.resource.service.service.SequenceService;
import net.miderix.cloud.resource.service.utils.CodeRuleUtils;
import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 编码规则服务实现: one code per business id, each sequence of the format drawn once for the whole batch.
 */
@Service
public class CodeRuleServiceImpl extends BaseServiceImpl<CodeRuleMapper, CodeRule, String, CodeRuleSearchParams>
		implements CodeRuleService {

	private final SequenceService sequenceService;

	public CodeRuleServiceImpl(SequenceService sequenceService) {
		this.sequenceService = sequenceService;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<CodeResult> createCodes(String ruleKey, List<String> businessIds) {
		CodeRule rule = selectById(ruleKey);
		// A missing rule and a rule whose enabled is null or false are refused alike.
		if (rule == null || !Boolean.TRUE.equals(rule.getEnabled())) {
			throw new ApplicationException("编码规则无效, 编码规则KEY:" + ruleKey);
		}
		RootNode root = CodeRuleUtils.parseAst(rule.getFormat());

		Map<String, List<Long>> sequenceValues = new LinkedHashMap<>();
		// Only direct children of the root are scanned for SequenceNodes. distinct means a key
		// used twice in a format is drawn once, so both places show the same value in a code. The
		// LinkedHashMap keeps the keys in the order they first appear, which is also the order of
		// the draws.
		root.getChildren().stream().filter(SequenceNode.class::isInstance)
				.map(node -> ((SequenceNode) node).getSequenceKey()).distinct()
				.forEach(key -> sequenceValues.put(key, sequenceService.getNextValues(key, businessIds.size())));

		List<CodeResult> results = new ArrayList<>(businessIds.size());
		for (int i = 0; i < businessIds.size(); i++) {
			CodeRuleContext context = new CodeRuleContext();
			context.setBusinessId(businessIds.get(i));
			// A copy of i, because the lambda below can only capture an effectively final
			// variable.
			int index = i;
			// For example, with three ids and a sequence that returned [7, 8, 9], the second id's
			// context gets 8 for that key.
			sequenceValues.forEach((key, values) -> context.getSequenceValues().put(key, values.get(index)));
			results.add(new CodeResult(businessIds.get(i), CodeRuleUtils.createCode(root, context)));
		}
		return results;
	}

	@Override
	protected void insertBefore(CodeRule entity) {
		// A format that CodeRuleUtils.valid rejects stops the insert before anything is written.
		if (!CodeRuleUtils.valid(entity.getFormat())) {
			throw new FormatInvalidException();
		}
	}

	/**
	 * A null format is left unchanged by the update, so only a given one is checked.
	 */
	@Override
	protected void updateBefore(CodeRule entity) {
		if (entity.getFormat() != null) {
			insertBefore(entity);
		}
	}
}
