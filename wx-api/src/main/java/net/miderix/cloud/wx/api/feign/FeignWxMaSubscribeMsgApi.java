package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxMaSubscribeMsgApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxMaSubscribeMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxMaSubscribeMsgApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxMaSubscribeMsg", fallbackFactory = FeignWxMaSubscribeMsgApiFallbackFactory.class)
public interface FeignWxMaSubscribeMsgApi extends WxMaSubscribeMsgApi {

}
