/*
 * Feeds the shared binding-destination base configuration with this module's settings: the OUT put
 * type and the destination map from BindingConstants.
 */
package net.miderix.cloud.wx.stream.provider.autoconfigure;

import java.util.Map;

import net.miderix.cloud.stream.AbstractBindingDestinationAutoConfigure;
import net.miderix.cloud.stream.PutType;
import net.miderix.cloud.wx.stream.BindingConstants;

import org.springframework.context.annotation.Configuration;

@Configuration
public class WxStreamProviderBindingDestinationAutoConfigure extends AbstractBindingDestinationAutoConfigure {

    @Override
    protected PutType putType() {
        // OUT is the put type for this sending-side module.
        return PutType.OUT;
    }

    @Override
    protected Map<String, String> getBindingDestinations() {
        return BindingConstants.BINDING_DESTINATIONS;
    }
}
