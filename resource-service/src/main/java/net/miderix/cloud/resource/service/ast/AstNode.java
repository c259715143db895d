/*
 * Contract for rule nodes that each render one piece of a code from a shared context.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * AST 节点
 */
public interface AstNode {

	String PREFIX = "#{";

	String SUFFIX = "}";

	String format(CodeRuleContext context);

}
