/*
 * Builds a DatetimeNode from the node value minus its first character: ':yyyyMMdd' gives
 * 'yyyyMMdd'.
 */
package net.miderix.cloud.resource.service.ast;

/**
 * 日期时间节点构建
 */
public class DatetimeNodeBuilder implements NodeBuilder {

	@Override
	public String prefix() {
		return DatetimeNode.TYPE_PREFIX;
	}

	@Override
	public AstNode buildNode(String nodeValue) {
		return new DatetimeNode(nodeValue.substring(1));
	}

}
