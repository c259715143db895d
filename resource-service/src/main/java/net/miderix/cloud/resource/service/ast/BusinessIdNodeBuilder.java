/*
 * Builder for the BusinessId prefix; it ignores the node value and returns a new BusinessIdNode
 * each time.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * 业务id节点构建
 */
public class BusinessIdNodeBuilder implements NodeBuilder {

	@Override
	public String prefix() {
		return BusinessIdNode.TYPE_PREFIX;
	}

	@Override
	public AstNode buildNode(String nodeValue) {
		return new BusinessIdNode();
	}
}
