/*
 * Publishes the official account template message API under /inside/wxMpTemplateMsg; all behaviour
 * comes from AbstractWxMpTemplateMsgController, and this class only binds it to WxMpTemplateMsgApi
 * and the inside path.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.wx.core.api.WxMpTemplateMsgApi;
import net.miderix.cloud.wx.provider.basic.controller.mp.AbstractWxMpTemplateMsgController;
import net.miderix.cloud.wx.service.service.WxMpTemplateMsgService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信-公众号-模版消息
 */
@Tag(name = "微信-公众号-模版消息")
@RestController("/inside/wxMpTemplateMsg")
@RequestMapping("/inside/wxMpTemplateMsg")
public class WxMpTemplateMsgController extends AbstractWxMpTemplateMsgController implements WxMpTemplateMsgApi {

    /**
     * Supplies the template message service to the abstract base.
     */
    public WxMpTemplateMsgController(WxMpTemplateMsgService service) {
        super(service);
    }

}
