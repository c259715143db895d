package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxCpApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxCpApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxCpApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wx/cp", fallbackFactory = FeignWxCpApiFallbackFactory.class)
public interface FeignWxCpApi extends WxCpApi {

}
