package net.miderix.cloud.wx.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.wx.api.feign.FeignWxMpTemplateMsgApi;

import org.springframework.stereotype.Component;

/**
 * FeignWxMpTemplateMsgApiFallbackFactory.
 *
 */
@Component
public class FeignWxMpTemplateMsgApiFallbackFactory extends AbstractFallbackFactory<FeignWxMpTemplateMsgApi> {
}
