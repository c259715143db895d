/*
 * Immutable Spring application event that carries the added department; its source is whatever
 * object published it, such as the stream consumer configuration.
 */
package net.miderix.cloud.user.stream.customer.events;

import net.miderix.cloud.user.core.domain.DepartmentDTO;

import org.springframework.context.ApplicationEvent;

/**
 * 部门添加事件.
 */
public class DepartmentAddEvent extends ApplicationEvent {

	private final DepartmentDTO department;

	public DepartmentAddEvent(
			final Object source,
			final DepartmentDTO department) {
		super(source);
		this.department = department;
	}

	public DepartmentDTO getDepartment() {
		return department;
	}
}
