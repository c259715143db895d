/*
 * Builds a SequenceNode from the node value minus its first character: ':order:0000' becomes
 * 'order:0000'.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * 序列节点构建
 */
public class SequenceNodeBuilder implements NodeBuilder {

	@Override
	public String prefix() {
		return SequenceNode.TYPE_PREFIX;
	}

	@Override
	public AstNode buildNode(String nodeValue) {
		return new SequenceNode(nodeValue.substring(1));
	}
}
