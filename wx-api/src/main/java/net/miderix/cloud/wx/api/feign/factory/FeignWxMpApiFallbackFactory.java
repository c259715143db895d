package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxMpApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxMpApiFallbackFactory.
 *
 */
@Component
public class FeignWxMpApiFallbackFactory extends AbstractFallbackFactory<FeignWxMpApi> {
}
