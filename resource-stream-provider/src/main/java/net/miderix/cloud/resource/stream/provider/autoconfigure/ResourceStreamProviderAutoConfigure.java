/*
 * Registers three send-handler beans that each wrap the same application StreamBridge: one for
 * dictionary updates and two for deletes. The handlers hold no state of their own beyond what
 * SendHandler keeps, so each is a thin typed front over the bridge, created once as a singleton
 * bean.
 */
package net.miderix.cloud.resource.stream.provider.autoconfigure;

import net.miderix.cloud.resource.stream.provider.handlers.DictionaryDeleteSendHandler;
import net.miderix.cloud.resource.stream.provider.handlers.DictionaryUpdateSendHandler;
import net.miderix.cloud.resource.stream.provider.handlers.MenuDeleteSendHandler;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The ordering lets FunctionConfiguration, which defines the StreamBridge bean, and the
 * binding-destination setup run before these bean methods request a bridge.
 */
@Configuration
@AutoConfigureAfter({
		FunctionConfiguration.class,
		ResourceStreamProviderBindingDestinationAutoConfigure.class
})
public class ResourceStreamProviderAutoConfigure {

	@Bean
	public DictionaryUpdateSendHandler dictionaryUpdateSendHandler(StreamBridge streamBridge) {
		return new DictionaryUpdateSendHandler(streamBridge);
	}

	@Bean
	public DictionaryDeleteSendHandler dictionaryDeleteSendHandler(StreamBridge streamBridge) {
		return new DictionaryDeleteSendHandler(streamBridge);
	}

	@Bean
	public MenuDeleteSendHandler menuDeleteSendHandler(StreamBridge streamBridge) {
		return new MenuDeleteSendHandler(streamBridge);
	}

}
