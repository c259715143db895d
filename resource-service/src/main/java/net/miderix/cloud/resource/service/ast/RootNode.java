/*
 * Top of a parsed code-format AST: format renders each child with the same context and
 * concatenates the outputs in insertion order with no separator.
 */
package net.miderix.cloud.resource.service.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 根节点: renders its children in order; filled while parsing, then shared read-only.
 */
public class RootNode implements AstNode {

	private final List<AstNode> children = new ArrayList<>();

	public void addChild(AstNode node) {
		children.add(node);
	}

	public List<AstNode> getChildren() {
		// Read-only view: callers such as CodeRuleServiceImpl can scan the children, but only
		// addChild can change them.
		return Collections.unmodifiableList(children);
	}

	@Override
	public String format(CodeRuleContext context) {
		return children.stream().map(child -> child.format(context)).collect(Collectors.joining());
	}

	@Override
	public String toString() {
		return "RootNode" + children;
	}
}
