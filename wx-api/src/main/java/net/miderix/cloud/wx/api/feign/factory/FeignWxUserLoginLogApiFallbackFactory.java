package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxUserLoginLogApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxUserLoginLogApiFallbackFactory.
 *
 */
@Component
public class FeignWxUserLoginLogApiFallbackFactory extends AbstractFallbackFactory<FeignWxUserLoginLogApi> {
}
