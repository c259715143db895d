/*
 * Drives two overlapping calls with the same key through the lock aspect. The first call holds the
 * lock while it waits on a latch, so the second must take the busy path: either the fallback value
 * or the localized exception.
 */
package net.miderix.cloud.distributed.aspect;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import net.miderix.cloud.lock.core.annotation.DistributedLock;
import net.miderix.cloud.lock.core.fallback.FallbackFactory;
import net.miderix.commons.exception.ApplicationException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

/**
 * Two callers of one key at once against the local Redis: the second finds the lock taken.
 */
@SpringBootTest(classes = DistributedLockAspectTest.App.class)
class DistributedLockAspectTest {

    /**
     * Imports Worker as a bean so that calls go through the aspect's proxy; calling a plain new
     * Worker would bypass the lock.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(Worker.class)
    static class App {
    }

    public static class Worker {

        /**
         * The key #id makes the lock name end with the id argument, so two calls collide only when
         * their ids match.
         */
        @DistributedLock(key = "#id", fallbackFactory = BusyFallbackFactory.class)
        public String withFallback(String id, CountDownLatch entered, CountDownLatch release) {
            return work(id, entered, release);
        }

        @DistributedLock(key = "#id")
        public String withoutFallback(String id, CountDownLatch entered, CountDownLatch release) {
            return work(id, entered, release);
        }

        /**
         * Signals entered only once the lock is held, then blocks until release, keeping the lock
         * taken for as long as the test needs.
         */
        private static String work(String id, CountDownLatch entered, CountDownLatch release) {
            entered.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the caller can still see it.
                Thread.currentThread().interrupt();
            }
            return "done:" + id;
        }
    }

    /**
     * Public, with an implicit no-arg constructor, because the aspect instantiates it
     * reflectively; args[0] is the id.
     */
    public static class BusyFallbackFactory implements FallbackFactory {

        @Override
        public Object create(Object[] args) {
            return "busy:" + args[0];
        }
    }

    @Autowired
    private Worker worker;

    /**
     * JUnit makes a new instance per test, so each test gets its own id, lock name and latches,
     * and runs do not clash on the shared Redis.
     */
    private final String id = UUID.randomUUID().toString();

    private final CountDownLatch entered = new CountDownLatch(1);

    private final CountDownLatch release = new CountDownLatch(1);

    @Test
    void secondCallerGetsTheFallback() throws Exception {
        CompletableFuture<String> first = CompletableFuture.supplyAsync(() -> worker.withFallback(id, entered, release));
        // Waits until the first call holds the lock before making the second.
        entered.await();
        // The second call gets a fresh entered latch, which is never counted down because the
        // fallback runs instead of the body.
        assertThat(worker.withFallback(id, new CountDownLatch(1), release)).isEqualTo("busy:" + id);
        release.countDown();
        assertThat(first.get()).isEqualTo("done:" + id);
        // With the first call done, the lock is free again; release is already counted down, so
        // this call returns at once.
        assertThat(worker.withFallback(id, new CountDownLatch(1), release)).isEqualTo("done:" + id);
    }

    @Test
    void secondCallerWithoutFallbackFailsWithTheBusyMessage() throws Exception {
        CompletableFuture<String> first = CompletableFuture.supplyAsync(() -> worker.withoutFallback(id, entered, release));
        entered.await();
        // Expects the text that the message source gives for the lock-fail key in the test's
        // locale.
        assertThatThrownBy(() -> worker.withoutFallback(id, new CountDownLatch(1), release))
                .isInstanceOf(ApplicationException.class).hasMessage("操作正在处理中，请稍后再试");
        // Lets the first call finish so that its lock is released before the test ends.
        release.countDown();
        assertThat(first.get()).isEqualTo("done:" + id);
    }
}
