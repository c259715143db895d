/*
 * Supplies the two values that AbstractBindingDestinationAutoConfigure asks for: the direction
 * PutType.OUT and the binding destination map from BindingConstants.
 */
package net.miderix.cloud.user.stream.provider.autoconfigure;

import java.util.Map;

import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;
import net.miderix.cloud.user.stream.BindingConstants;

import org.springframework.context.annotation.Configuration;

/**
 * 用户系统消息提供者配置
 */
@Configuration
public class UserStreamProviderBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

	@Override
	protected PutType putType() {
		// OUT is the direction this provider module declares for its bindings.
		return PutType.OUT;
	}

	@Override
	protected Map<String, String> getBindingDestinations() {
		return BindingConstants.BINDING_DESTINATIONS;
	}
}
