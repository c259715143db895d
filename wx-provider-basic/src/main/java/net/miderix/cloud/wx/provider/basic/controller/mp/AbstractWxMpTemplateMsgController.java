/*
 * Serves the official-account template-message API by passing each send request straight to the
 * template message service, which returns one result per openId. Subclasses supply the service
 * through the constructor and add the web mapping; this base adds no checks or conversion.
 */
package net.miderix.cloud.wx.provider.basic.controller.mp;

import java.util.Map;

import net.miderix.cloud.wx.core.api.WxMpTemplateMsgApi;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMpTemplateMsgService;

/**
 * 公众号模板消息发送控制器基类 (映射来自 WxMpTemplateMsgApi).
 */
public abstract class AbstractWxMpTemplateMsgController implements WxMpTemplateMsgApi {

    protected final WxMpTemplateMsgService service;

    protected AbstractWxMpTemplateMsgController(WxMpTemplateMsgService service) {
        this.service = service;
    }

    @Override
    public Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest request) {
        // The map comes back from the service unchanged.
        return service.sendMsg(appId, request);
    }
}
