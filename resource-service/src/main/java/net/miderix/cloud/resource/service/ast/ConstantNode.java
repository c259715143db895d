/*
 * Holds fixed text and returns it unchanged for every context; toString wraps the text for
 * debugging output.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * 常量节点
 */
public class ConstantNode implements AstNode {

	private final String value;

	public ConstantNode(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "ConstantNode[" + value + "]";
	}

	@Override
	public String format(CodeRuleContext context) {
		return value;
	}

}
