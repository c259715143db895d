/*
 * Builds the two send handlers as Spring beans, each wrapping the same injected StreamBridge: one
 * sends single pay orders as PayOrderDTO, the other sends MultiPayOrderStatusChangeMessage
 * payloads. The ordering annotation places this configuration after Spring Cloud Stream's function
 * setup and the binding destination configuration.
 */
package net.miderix.cloud.pay.stream.provider.autoconfigure;

import net.miderix.cloud.pay.stream.provider.handlers.MultiPayOrderStatusChangeSendHandler;
import net.miderix.cloud.pay.stream.provider.handlers.PayOrderStatusChangeSendHandler;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureAfter({
        FunctionConfiguration.class, PayStreamProviderBindingDestinationAutoConfigure.class
})
public class PayStreamProviderAutoConfigure {

    @Bean
    public PayOrderStatusChangeSendHandler payOrderStatusChangeSendHandler(StreamBridge streamBridge) {
        return new PayOrderStatusChangeSendHandler(streamBridge);
    }

    @Bean
    public MultiPayOrderStatusChangeSendHandler multiPayOrderStatusChangeSendHandler(StreamBridge streamBridge) {
        return new MultiPayOrderStatusChangeSendHandler(streamBridge);
    }
}
