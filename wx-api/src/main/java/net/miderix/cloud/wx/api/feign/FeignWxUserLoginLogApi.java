package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxUserLoginLogApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxUserLoginLogApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxUserLoginLogApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxUserLoginLog", fallbackFactory = FeignWxUserLoginLogApiFallbackFactory.class)
public interface FeignWxUserLoginLogApi extends WxUserLoginLogApi {

}
