/*
 * Serves the mini-program subscribe-message API by passing each send request straight to the
 * subscribe message service, which returns one result per openId. Subclasses supply the service
 * through the constructor and add the web mapping; this base adds no checks or conversion.
 */
package net.miderix.cloud.wx.provider.basic.controller.ma;

import java.util.Map;

import net.miderix.cloud.wx.core.api.WxMaSubscribeMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMaSubscribeMessageService;

/**
 * 小程序订阅消息发送控制器基类 (映射来自 WxMaSubscribeMsgApi).
 */
public abstract class AbstractWxMaSubscribeMsgController implements WxMaSubscribeMsgApi {

    protected final WxMaSubscribeMessageService service;

    protected AbstractWxMaSubscribeMsgController(WxMaSubscribeMessageService service) {
        this.service = service;
    }

    @Override
    public Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest request) {
        // The map comes back from the service unchanged.
        return service.sendMsg(appId, request);
    }
}
