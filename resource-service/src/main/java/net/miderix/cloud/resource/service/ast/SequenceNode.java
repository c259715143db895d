/*
 * Renders a sequence value looked up in the context by key, optionally through a DecimalFormat
 * pattern.
 */
package net.miderix.cloud.resource.service.ast;

import java.text.DecimalFormat;

import net.miderix.commons.exception.ApplicationException;

/**
 * 序列节点
 */
public class SequenceNode implements AstNode {

	public static final String TYPE_PREFIX = "SEQ";

	private final String sequenceKey;

	private final String outputFormat;

	/**
	 * The value is split on ':'; the first part is the key and the second, if any, the number
	 * pattern: 'order:0000' gives key 'order', pattern '0000'.
	 */
	public SequenceNode(String nodeValue) {
		String[] values = nodeValue.split(":");
		sequenceKey = values[0];
		if (values.length > 1) {
			outputFormat = values[1];
		}
		else {
			outputFormat = null;
		}
	}

	@Override
	public String toString() {
		if (outputFormat == null) {
			return "SequenceNode[" + sequenceKey + "]";
		}

		return "SequenceNode[" + sequenceKey + ":" + outputFormat + "]";
	}

	@Override
	public String format(CodeRuleContext context) {
		Long id = context.getSequenceValues().get(sequenceKey);
		// Formatting fails unless sequenceValues already holds a value for this key.
		if (id == null) {
			throw new ApplicationException("未能正确获取序列值, 序列KEY:" + sequenceKey);
		}

		if (outputFormat == null) {
			return String.valueOf(id);
		}
		else {
			// For example, 42 with pattern '00000' yields '00042'.
			return new DecimalFormat(outputFormat).format(id);
		}
	}

	public String getSequenceKey() {
		return sequenceKey;
	}
}
