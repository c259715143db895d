/*
 * Starts a Spring context from auto-configuration alone and checks that the two DingTalk Feign
 * clients and their fallback factories are beans.
 */
package net.miderix.cloud.dingtalk.api.feign;

import static org.assertj.core.api.Assertions.assertThat;

import net.miderix.cloud.dingtalk.api.feign.factory.FeignDingTalkAppApiFallbackFactory;
import net.miderix.cloud.dingtalk.api.feign.factory.FeignDingTalkClientApiFallbackFactory;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = FeignDingTalkClientsTest.App.class)
class FeignDingTalkClientsTest {

    /**
     * There is no component scan here, so any bean found can only come from auto-configuration.
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    @Autowired
    private ApplicationContext context;

    @Test
    void buildsBothClientsAndTheirFallbackFactories() {
        // getBean throws when no bean of the type exists, so each line fails the test on a missing
        // bean; isNotNull only makes the check explicit.
        assertThat(context.getBean(FeignDingTalkAppApi.class)).isNotNull();
        assertThat(context.getBean(FeignDingTalkClientApi.class)).isNotNull();
        assertThat(context.getBean(FeignDingTalkAppApiFallbackFactory.class)).isNotNull();
        assertThat(context.getBean(FeignDingTalkClientApiFallbackFactory.class)).isNotNull();
    }
}
