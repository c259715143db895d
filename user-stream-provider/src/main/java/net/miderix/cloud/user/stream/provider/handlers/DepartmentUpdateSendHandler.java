/*
 * Sends department-update messages with a DepartmentDTO payload. The sending logic lives in
 * SendHandler, and this class only fixes the payload type and the name departmentUpdate.
 */
package net.miderix.cloud.user.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;
import net.miderix.cloud.user.core.domain.DepartmentDTO;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * 部门更新消息发送处理器
 */
public class DepartmentUpdateSendHandler extends SendHandler<DepartmentDTO> {

	/**
	 * 构造方法
	 *
	 * @param streamBridge
	 *            Stream桥
	 */
	public DepartmentUpdateSendHandler(final StreamBridge streamBridge) {
		super("departmentUpdate", streamBridge);
	}
}
