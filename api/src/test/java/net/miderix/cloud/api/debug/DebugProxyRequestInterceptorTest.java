/*
 * Checks the debug auto-configuration in both states. With no properties it registers no
 * RequestInterceptor. With enable=true and a proxy ending in a slash, the interceptor rewrites a
 * Feign target so that the service id, base path, request path and query all follow the proxy
 * address.
 */
package net.miderix.cloud.api.debug;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import feign.Request;
import feign.RequestInterceptor;
import feign.RequestTemplate;
import feign.Target;

import net.miderix.cloud.api.autoconfigure.DebugAutoconfigure;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class DebugProxyRequestInterceptorTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(DebugAutoconfigure.class));

    @Test
    void sendsFeignRequestsThroughTheProxyWhenEnabled() {
        runner.run(context -> assertThat(context).doesNotHaveBean(RequestInterceptor.class));
        runner.withPropertyValues("spring.cloud.debug.enable=true", "spring.cloud.debug.proxy=http://gateway:9000/")
                .run(context -> {
                    Target<Object> target = new Target.HardCodedTarget<>(Object.class, "http://user-internal/inside/oauth");
                    // The template is resolved with no variables and given the hard-coded target,
                    // matching the state Feign hands to interceptors.
                    RequestTemplate template = new RequestTemplate().method(Request.HttpMethod.GET).uri("/1?force=true").resolve(Map.of());
                    template.feignTarget(target);
                    context.getBean(RequestInterceptor.class).apply(template);
                    // The interceptor has already set an absolute target on the template, so
                    // applying the target builds the final URL from the proxy address.
                    assertThat(target.apply(template).url())
                            .isEqualTo("http://gateway:9000/user-internal/inside/oauth/1?force=true");
                });
    }
}
