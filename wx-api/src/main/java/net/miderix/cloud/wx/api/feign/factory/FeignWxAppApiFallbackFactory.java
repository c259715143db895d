package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxAppApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxAppApiFallbackFactory.
 *
 */
@Component
public class FeignWxAppApiFallbackFactory extends AbstractFallbackFactory<FeignWxAppApi> {
}
