/*
 * Spring application event that carries an updated user to in-process listeners. The source is the
 * publisher, and the user is fixed when the event is created.
 */
package net.miderix.cloud.user.stream.customer.events;

import net.miderix.cloud.user.core.domain.UserDTO;

import org.springframework.context.ApplicationEvent;

/**
 * 用户更新事件.
 */
public class UserUpdateEvent extends ApplicationEvent {

	private final UserDTO user;

	public UserUpdateEvent(final Object source, final UserDTO user) {
		super(source);
		this.user = user;
	}

	public UserDTO getUser() {
		return user;
	}
}
