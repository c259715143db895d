package net.miderix.cloud.wx.api.feign;

import net.miderix.cloud.wx.api.feign.factory.FeignWxMaContentSecurityApiFallbackFactory;
import net.miderix.cloud.wx.core.api.WxMaContentSecurityApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * openFeign调用接口 WxMaContentSecurityApi.
 *
 */
@FeignClient(name = WxApiConstants.SERVICE_ID + "/inside/wxMaContentSecurity", fallbackFactory = FeignWxMaContentSecurityApiFallbackFactory.class)
public interface FeignWxMaContentSecurityApi extends WxMaContentSecurityApi {

}
