/*
 * Exposes WeChat app records under /inside/wxApp through generic endpoints inherited from BaseApi,
 * typed with the app DTO, a String id, search params, entity and service; the class adds nothing
 * beyond binding these types to the WxAppApi contract.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.server.api.rest.controller.BaseApi;
import net.miderix.cloud.wx.core.api.WxAppApi;
import net.miderix.cloud.wx.core.domain.WxAppDTO;
import net.miderix.cloud.wx.core.searchparams.WxAppSearchParams;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.service.WxAppService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信应用接口实现
 **/
@Tag(name = "微信应用")
@RestController("/inside/wxApp")
@RequestMapping("/inside/wxApp")
public class WxAppController extends BaseApi<WxAppDTO, String, WxAppSearchParams, WxApp, WxAppService>
        implements WxAppApi {

    /**
     * Hands the service to BaseApi, which backs every inherited endpoint.
     */
    public WxAppController(WxAppService service) {
        super(service);
    }

}
