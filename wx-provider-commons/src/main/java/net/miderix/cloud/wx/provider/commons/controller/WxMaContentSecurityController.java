/*
 * Exposes the mini-program content-security checks declared by WxMaContentSecurityApi under
 * "/commons/wxMaContentSecurity". Each method passes its app id and either an image URL or a
 * message text unchanged to WxMaContentSecurityService.
 */
package net.miderix.cloud.wx.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.wx.core.api.WxMaContentSecurityApi;
import net.miderix.cloud.wx.service.service.WxMaContentSecurityService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 小程序-内容安全检查控制器
 */
@Tag(name = "小程序-内容安全")
@RestController("/commons/wxMaContentSecurity")
@RequestMapping("/commons/wxMaContentSecurity")
public class WxMaContentSecurityController implements WxMaContentSecurityApi {

    private final WxMaContentSecurityService service;

    /**
     * The service is injected through the constructor, so it is final and always set.
     */
    public WxMaContentSecurityController(WxMaContentSecurityService service) {
        this.service = service;
    }

    @Override
    public void checkImage(String appId, String fileUrl) {
        service.checkImage(appId, fileUrl);
    }

    @Override
    public void checkMessage(String appId, String msg) {
        service.checkMessage(appId, msg);
    }
    
}
