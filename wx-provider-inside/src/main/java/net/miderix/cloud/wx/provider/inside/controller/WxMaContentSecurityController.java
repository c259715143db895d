/*
 * Implements the mini program content security API under /inside/wxMaContentSecurity by passing
 * each image or text check straight to WxMaContentSecurityService; both methods return nothing, so
 * outcomes reach the caller only through exceptions raised by the service.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.wx.core.api.WxMaContentSecurityApi;
import net.miderix.cloud.wx.service.service.WxMaContentSecurityService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信小程序-内容安全服务
 **/
@Tag(name = "小程序-内容安全")
@RestController("/inside/wxMaContentSecurity")
@RequestMapping("/inside/wxMaContentSecurity")
public class WxMaContentSecurityController implements WxMaContentSecurityApi {

    private final WxMaContentSecurityService service;

    public WxMaContentSecurityController(WxMaContentSecurityService service) {
        this.service = service;
    }

    /**
     * App id and file URL go through unchanged, and nothing is caught here, so service exceptions
     * propagate.
     */
    @Override
    public void checkImage(String appId, String fileUrl) {
        service.checkImage(appId, fileUrl);
    }

    @Override
    public void checkMessage(String appId, String msg) {
        service.checkMessage(appId, msg);
    }

}
