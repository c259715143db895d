/*
 * Passes the pay binding destination map from BindingConstants to the shared abstract
 * configuration, paired with PutType.OUT. The provider configuration is ordered to run after this
 * one.
 */
package net.miderix.cloud.pay.stream.provider.autoconfigure;

import java.util.Map;

import net.miderix.cloud.pay.stream.BindingConstants;
import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;

import org.springframework.context.annotation.Configuration;

@Configuration
public class PayStreamProviderBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

    @Override
    protected PutType putType() {
        return PutType.OUT;
    }

    @Override
    protected Map<String, String> getBindingDestinations() {
        return BindingConstants.BINDING_DESTINATIONS;
    }
}
