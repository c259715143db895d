package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxMpTemplateMsgApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxMpTemplateMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 FeignWxMpTemplateMsgApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxMpTemplateMsg", fallbackFactory = FeignWxMpTemplateMsgApiFallbackFactory.class)
public interface FeignWxMpTemplateMsgApi extends WxMpTemplateMsgApi {

}
