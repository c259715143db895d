/*
 * Sends department-delete messages whose payload is a Long rather than a DTO. SendHandler does the
 * sending, and this class only fixes the name departmentDelete.
 */
package net.miderix.cloud.user.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * 部门删除消息发送处理器
 */
public class DepartmentDeleteSendHandler extends SendHandler<Long> {

	/**
	 * 构造方法
	 *
	 * @param streamBridge
	 *            Stream桥
	 */
	public DepartmentDeleteSendHandler(final StreamBridge streamBridge) {
		super("departmentDelete", streamBridge);
	}
}
