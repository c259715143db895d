/*
 * Sends department-add messages with a DepartmentDTO payload. The sending logic lives in
 * SendHandler, and this class only fixes the payload type and the name departmentAdd.
 */
package net.miderix.cloud.user.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;
import net.miderix.cloud.user.core.domain.DepartmentDTO;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * 部门添加消息发送处理器
 */
public class DepartmentAddSendHandler extends SendHandler<DepartmentDTO> {

	/**
	 * 构造方法
	 *
	 * @param streamBridge
	 *            Stream桥
	 */
	public DepartmentAddSendHandler(final StreamBridge streamBridge) {
		super("departmentAdd", streamBridge);
	}
}
