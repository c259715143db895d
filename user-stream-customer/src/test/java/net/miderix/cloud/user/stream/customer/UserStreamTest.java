/*
 * Round-trip test of the user stream. It sends a UserDTO with the provider's UserAddSendHandler
 * and waits for the customer side to publish it as a UserAddEvent in the same context. The nested
 * App serves as both the boot configuration and the listener, collecting events in a queue.
 */
package net.miderix.cloud.user.stream.customer;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.miderix.cloud.user.core.domain.UserDTO;
import net.miderix.cloud.user.stream.customer.events.UserAddEvent;
import net.miderix.cloud.user.stream.provider.handlers.UserAddSendHandler;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.event.EventListener;

/**
 * A user add message sent through RabbitMQ arrives as a {@link UserAddEvent}.
 */
@SpringBootTest(classes = UserStreamTest.App.class)
class UserStreamTest {

    @SpringBootApplication
    static class App {

        /**
         * A blocking queue lets the test thread wait for an event that may be added from whichever
         * thread publishes it.
         */
        final BlockingQueue<UserAddEvent> events = new LinkedBlockingQueue<>();

        @EventListener
        public void on(UserAddEvent event) {
            events.add(event);
        }
    }

    @Autowired
    private App app;

    @Autowired
    private UserAddSendHandler userAddSendHandler;

    @Test
    void userAddArrivesAsEvent() throws InterruptedException {
        UserDTO user = new UserDTO();
        user.setUserId(42L);
        user.setUsername("u42");
        // The call must return true before the test waits for the event.
        assertThat(userAddSendHandler.send(user)).isTrue();
        // The wait lasts at most 20 seconds, and a null result means no event arrived in time.
        UserAddEvent event = app.events.poll(20, TimeUnit.SECONDS);
        assertThat(event).isNotNull();
        // Comparing with Lombok equals requires userId and username to survive serialization
        // unchanged.
        assertThat(event.getUser()).isEqualTo(user);
    }
}
