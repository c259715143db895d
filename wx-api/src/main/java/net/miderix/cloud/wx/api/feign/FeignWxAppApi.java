package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxAppApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxAppApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxAppApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxApp", fallbackFactory = FeignWxAppApiFallbackFactory.class)
public interface FeignWxAppApi extends WxAppApi {

}
