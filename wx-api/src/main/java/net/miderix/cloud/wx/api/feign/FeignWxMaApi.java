package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxMaApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxMaApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxMaApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wx/ma", fallbackFactory = FeignWxMaApiFallbackFactory.class)
public interface FeignWxMaApi extends WxMaApi {

}
