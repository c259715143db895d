/*
 * Renders the context's business id into the code, or an empty string when none is set.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * 业务id节点
 */
public class BusinessIdNode implements AstNode {

	public static final String TYPE_PREFIX = "BusinessId";

	@Override
	public String toString() {
		return TYPE_PREFIX;
	}

	@Override
	public String format(CodeRuleContext context) {
		String value = context.getBusinessId();
		return value == null ? "" : value;
	}

}
