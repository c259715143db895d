package net.miderix.cloud.resource.service.ast;

/**
 * 节点构建
 */
public interface NodeBuilder {

	/**
	 * 获取节点类型前缀
	 *
	 * @return 节点类型前缀
	 */
	String prefix();

	/**
	 * 构建节点
	 *
	 * @param nodeValue
	 *            节点值
	 * @return 节点
	 */
	AstNode buildNode(String nodeValue);

}
