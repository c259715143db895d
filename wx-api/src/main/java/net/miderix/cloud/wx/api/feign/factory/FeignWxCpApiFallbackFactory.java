package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxCpApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxCpApiFallbackFactory.
 *
 */
@Component
public class FeignWxCpApiFallbackFactory extends AbstractFallbackFactory<FeignWxCpApi> {
}
