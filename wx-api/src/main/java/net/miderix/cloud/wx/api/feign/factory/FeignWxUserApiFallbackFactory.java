package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxUserApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxUserApiFallbackFactory.
 *
 */
@Component
public class FeignWxUserApiFallbackFactory extends AbstractFallbackFactory<FeignWxUserApi> {
}
