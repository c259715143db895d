/*
 * Gives the inherited base configuration the shared binding-destination map and the IN put type,
 * so these destinations are handled on the input side for this consuming module.
 */
package net.miderix.cloud.user.stream.customer.autoconfigure;

import java.util.Map;

import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;
import net.miderix.cloud.user.stream.BindingConstants;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.cloud.stream.function.FunctionConfiguration;
import org.springframework.context.annotation.Configuration;

/**
 * Processed before Spring Cloud Stream's FunctionConfiguration auto-configuration.
 */
@Configuration
@AutoConfigureBefore(FunctionConfiguration.class)
public class UserStreamCustomerBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

    @Override
    protected PutType putType() {
        return PutType.IN;
    }

    @Override
    protected Map<String, String> getBindingDestinations() {
        return BindingConstants.BINDING_DESTINATIONS;
    }

}
