/*
 * Turns incoming user and department change payloads into local Spring application events. Each
 * Consumer bean logs its payload at debug level and publishes a matching event, with this
 * configuration instance as the event source. The consumers share no state, and each one gets the
 * ApplicationEventPublisher injected when the bean is created.
 */
package net.miderix.cloud.user.stream.customer.autoconfigure;

import java.util.function.Consumer;

import net.miderix.cloud.user.core.domain.DepartmentDTO;
import net.miderix.cloud.user.core.domain.UserDTO;
import net.miderix.cloud.user.stream.customer.events.DepartmentAddEvent;
import net.miderix.cloud.user.stream.customer.events.DepartmentDeleteEvent;
import net.miderix.cloud.user.stream.customer.events.DepartmentUpdateEvent;
import net.miderix.cloud.user.stream.customer.events.UserAddEvent;
import net.miderix.cloud.user.stream.customer.events.UserUpdateEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UserStreamCustomerAutoConfigure {

	private static final Logger log = LoggerFactory.getLogger(UserStreamCustomerAutoConfigure.class);

	@Bean
	public Consumer<UserDTO> onUserAdd(ApplicationEventPublisher publisher) {
		// Spring Cloud Stream can bind a Consumer bean by its method name, such as onUserAdd, so
		// renaming a method changes the binding it is matched to.
		return user -> {
			log.debug("onUserAdd: {}", user);
			// With Spring's default multicaster, publishEvent calls the listeners on this same
			// thread, so an exception thrown by a listener propagates out of this consumer.
			publisher.publishEvent(new UserAddEvent(this, user));
		};
	}

	@Bean
	public Consumer<UserDTO> onUserUpdate(ApplicationEventPublisher publisher) {
		return user -> {
			log.debug("onUserUpdate: {}", user);
			publisher.publishEvent(new UserUpdateEvent(this, user));
		};
	}

	@Bean
	public Consumer<DepartmentDTO> onDepartmentAdd(ApplicationEventPublisher publisher) {
		return department -> {
			log.debug("onDepartmentAdd: {}", department);
			publisher.publishEvent(new DepartmentAddEvent(this, department));
		};
	}

	@Bean
	public Consumer<DepartmentDTO> onDepartmentUpdate(ApplicationEventPublisher publisher) {
		return department -> {
			log.debug("onDepartmentUpdate: {}", department);
			publisher.publishEvent(new DepartmentUpdateEvent(this, department));
		};
	}

	@Bean
	public Consumer<Long> onDepartmentDelete(ApplicationEventPublisher publisher) {
		// A deletion carries only the department id rather than a DepartmentDTO, so its listeners
		// receive a DepartmentDeleteEvent holding a Long.
		return departmentId -> {
			log.debug("onDepartmentDelete: {}", departmentId);
			publisher.publishEvent(new DepartmentDeleteEvent(this, departmentId));
		};
	}

}
