package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxMaApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxMaApiFallbackFactory.
 *
 */
@Component
public class FeignWxMaApiFallbackFactory extends AbstractFallbackFactory<FeignWxMaApi> {
}
