/*
 * Sends user-add messages with a UserDTO payload. The sending logic lives in SendHandler, and this
 * class only fixes the payload type and the name userAdd.
 */
package net.miderix.cloud.user.stream.provider.handlers;

import net.miderix.cloud.stream.SendHandler;
import net.miderix.cloud.user.core.domain.UserDTO;

import org.springframework.cloud.stream.function.StreamBridge;

/**
 * 用户添加消息发送处理器
 */
public class UserAddSendHandler extends SendHandler<UserDTO> {

	/**
	 * 构造方法
	 *
	 * @param streamBridge
	 *            Stream桥
	 */
	public UserAddSendHandler(final StreamBridge streamBridge) {
		super("userAdd", streamBridge);
	}
}
