/*
 * Hands the base configuration the binding-destination map from BindingConstants and marks it as
 * inbound, and it is ordered ahead of Spring Cloud Stream's FunctionConfiguration.
 */
package net.miderix.cloud.wx.stream.customer.autoconfigure;

import java.util.Map;

import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;
import net.miderix.cloud.wx.stream.BindingConstants;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.context.annotation.Configuration;

/**
 * autoconfigure.
 *
 */
@Configuration
@AutoConfigureBefore(FunctionConfiguration.class)
public class WxStreamCustomerBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

	@Override
	protected PutType putType() {
		// IN selects the receiving side, which matches the Consumer bean that handles these
		// messages.
		return PutType.IN;
	}

	@Override
	protected Map<String, String> getBindingDestinations() {
		return BindingConstants.BINDING_DESTINATIONS;
	}

}
