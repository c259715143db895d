/*
 * Application event for a department deletion; it holds only the boxed department id instead of a
 * DepartmentDTO.
 */
package net.miderix.cloud.user.stream.customer.events;

import org.springframework.context.ApplicationEvent;

/**
 * 部门删除事件.
 */
public class DepartmentDeleteEvent extends ApplicationEvent {

	private final Long departmentId;

	public DepartmentDeleteEvent(
			final Object source,
			final Long departmentId) {
		super(source);
		this.departmentId = departmentId;
	}

	public Long getDepartmentId() {
		return departmentId;
	}
}
