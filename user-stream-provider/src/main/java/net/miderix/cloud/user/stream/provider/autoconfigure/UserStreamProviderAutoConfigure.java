/*
 * Registers the send handlers for user add and update and for department add, update and delete as
 * Spring beans. Spring injects the same StreamBridge bean into every factory method, and each
 * handler passes it to SendHandler together with its own fixed name.
 */
package net.miderix.cloud.user.stream.provider.autoconfigure;

import net.miderix.cloud.user.stream.provider.handlers.DepartmentAddSendHandler;
import net.miderix.cloud.user.stream.provider.handlers.DepartmentDeleteSendHandler;
import net.miderix.cloud.user.stream.provider.handlers.DepartmentUpdateSendHandler;
import net.miderix.cloud.user.stream.provider.handlers.UserAddSendHandler;
import net.miderix.cloud.user.stream.provider.handlers.UserUpdateSendHandler;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 用户系统消息提供者配置
 */
@Configuration
@AutoConfigureAfter({
		// Ordered after FunctionConfiguration, the Spring Cloud Stream configuration that
		// registers the StreamBridge bean, and after the binding destination configuration in this
		// package.
		FunctionConfiguration.class,
		UserStreamProviderBindingDestinationAutoConfigure.class
})
public class UserStreamProviderAutoConfigure {

	/**
	 * 用户系统消息提供者配置
	 *
	 * @param streamBridge
	 *            Stream桥
	 * @return 用户添加消息发送处理器
	 */
	@Bean
	public UserAddSendHandler userAddSendHandler(final StreamBridge streamBridge) {
		// Each factory method here receives the single StreamBridge bean by type, so all five
		// handlers share one bridge.
		return new UserAddSendHandler(streamBridge);
	}

	/**
	 * 用户系统消息提供者配置
	 *
	 * @param streamBridge
	 *            Stream桥
	 * @return 用户更新消息发送处理器
	 */
	@Bean
	public UserUpdateSendHandler userUpdateSendHandler(final StreamBridge streamBridge) {
		// Carries UserDTO payloads, the same type as the add handler, under the name userUpdate.
		return new UserUpdateSendHandler(streamBridge);
	}

	/**
	 * 用户系统消息提供者配置
	 *
	 * @param streamBridge
	 *            Stream桥
	 * @return 部门添加消息发送处理器
	 */
	@Bean
	public DepartmentAddSendHandler departmentAddSendHandler(final StreamBridge streamBridge) {
		return new DepartmentAddSendHandler(streamBridge);
	}

	/**
	 * 用户系统消息提供者配置
	 *
	 * @param streamBridge
	 *            Stream桥
	 * @return 部门更新消息发送处理器
	 */
	@Bean
	public DepartmentUpdateSendHandler departmentUpdateSendHandler(final StreamBridge streamBridge) {
		return new DepartmentUpdateSendHandler(streamBridge);
	}

	/**
	 * 用户系统消息提供者配置
	 *
	 * @param streamBridge
	 *            Stream桥
	 * @return 部门删除消息发送处理器
	 */
	@Bean
	public DepartmentDeleteSendHandler departmentDeleteSendHandler(final StreamBridge streamBridge) {
		// Unlike the other department handlers, this one is typed for Long payloads rather than
		// DepartmentDTO.
		return new DepartmentDeleteSendHandler(streamBridge);
	}
}
