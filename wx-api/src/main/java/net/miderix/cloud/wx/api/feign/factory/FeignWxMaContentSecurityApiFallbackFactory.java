package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxMaContentSecurityApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxMaContentSecurityApiFallbackFactory.
 *
 */
@Component
public class FeignWxMaContentSecurityApiFallbackFactory extends AbstractFallbackFactory<FeignWxMaContentSecurityApi> {
}
