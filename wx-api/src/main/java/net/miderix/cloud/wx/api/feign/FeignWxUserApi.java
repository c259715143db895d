package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxUserApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxUserApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxUserApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxUser", fallbackFactory = FeignWxUserApiFallbackFactory.class)
public interface FeignWxUserApi extends WxUserApi {

}
