/*
 * Publishes the mini program subscribe-message API under /inside/wxMaSubscribeMsg; all endpoint
 * behaviour is inherited from AbstractWxMaSubscribeMsgController, and this class only binds it to
 * WxMaSubscribeMsgApi and the inside path.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.wx.core.api.WxMaSubscribeMsgApi;
import net.miderix.cloud.wx.provider.basic.controller.ma.AbstractWxMaSubscribeMsgController;
import net.miderix.cloud.wx.service.service.WxMaSubscribeMessageService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信-小程序-订阅消息
 */
@Tag(name = "微信-小程序-订阅消息")
@RestController("/inside/wxMaSubscribeMsg")
@RequestMapping("/inside/wxMaSubscribeMsg")
public class WxMaSubscribeMsgController extends AbstractWxMaSubscribeMsgController implements WxMaSubscribeMsgApi {

    /**
     * Supplies the subscribe message service to the abstract base.
     */
    public WxMaSubscribeMsgController(WxMaSubscribeMessageService service) {
        super(service);
    }

}
