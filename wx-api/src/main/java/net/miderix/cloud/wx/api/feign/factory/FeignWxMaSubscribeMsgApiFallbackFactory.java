package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxMaSubscribeMsgApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxMaSubscribeMsgApiFallbackFactory.
 *
 */
@Component
public class FeignWxMaSubscribeMsgApiFallbackFactory extends AbstractFallbackFactory<FeignWxMaSubscribeMsgApi> {
}
