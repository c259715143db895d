package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxMpApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxMpApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxMpApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wx/mp", fallbackFactory = FeignWxMpApiFallbackFactory.class)
public interface FeignWxMpApi extends WxMpApi {

}
