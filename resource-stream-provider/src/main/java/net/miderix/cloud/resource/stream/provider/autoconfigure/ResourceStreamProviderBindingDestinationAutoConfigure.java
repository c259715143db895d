/*
 * Feeds the shared AbstractBindingDestinationAutoConfigure base with PutType.OUT and the
 * BINDING_DESTINATIONS map, so the base class treats this module's bindings as outputs for the
 * send handlers.
 */
package net.miderix.cloud.resource.stream.provider.autoconfigure;

import java.util.Map;

import net.miderix.cloud.resource.stream.BindingConstants;
import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ResourceStreamProviderBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

	@Override
	protected PutType putType() {
		return PutType.OUT;
	}

	@Override
	protected Map<String, String> getBindingDestinations() {
		return BindingConstants.BINDING_DESTINATIONS;
	}
}
