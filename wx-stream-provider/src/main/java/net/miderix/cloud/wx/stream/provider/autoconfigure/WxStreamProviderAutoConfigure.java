/*
 * Exposes the WeChat app-change send handler as a Spring bean, wrapping the StreamBridge that
 * Spring Cloud Stream provides.
 */
package net.miderix.cloud.wx.stream.provider.autoconfigure;

import net.miderix.cloud.wx.stream.provider.handlers.WxAppChangeSendHandler;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Processed after the function configuration and the binding-destination setup, so the handler is
 * defined once both are in place.
 */
@Configuration
@AutoConfigureAfter({ FunctionConfiguration.class, WxStreamProviderBindingDestinationAutoConfigure.class })
public class WxStreamProviderAutoConfigure {

    @Bean
    public WxAppChangeSendHandler wxAppChangeSendHandler(StreamBridge streamBridge) {
        return new WxAppChangeSendHandler(streamBridge);
    }
}
