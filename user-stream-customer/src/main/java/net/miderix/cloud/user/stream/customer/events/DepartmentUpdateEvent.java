/*
 * Application event that carries the updated department; it has the same shape as
 * DepartmentAddEvent, so listeners tell add and update apart only by the event type.
 */
package net.miderix.cloud.user.stream.customer.events;

import net.miderix.cloud.user.core.domain.DepartmentDTO;

import org.springframework.context.ApplicationEvent;

/**
 * 部门更新事件.
 */
public class DepartmentUpdateEvent extends ApplicationEvent {

	private final DepartmentDTO department;

	public DepartmentUpdateEvent(
			final Object source,
			final DepartmentDTO department) {
		super(source);
		this.department = department;
	}

	public DepartmentDTO getDepartment() {
		return department;
	}
}
