/*
 * Sends one official-account template message to a set of users. sendMsg looks up the app's
 * template message service once and gives the inherited send a callback. The callback builds the
 * message for a single openId, copying template id, URL, optional mini-program link and data
 * items, then sends it. The result map comes from send.
 */
package net.miderix.cloud.wx.service.service.impl;

import java.util.Map;
import java.util.stream.Collectors;

import me.chanjar.weixin.mp.api.WxMpTemplateMsgService;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateData;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageData;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMpManagerService;

import org.springframework.stereotype.Service;

/**
 * 公众号模板消息发送.
 */
@Service
public class WxMpTemplateMsgServiceImpl extends AbstractSendMsgService
        implements net.miderix.cloud.wx.service.service.WxMpTemplateMsgService {

    private final WxMpManagerService managerService;

    public WxMpTemplateMsgServiceImpl(WxMpManagerService managerService) {
        this.managerService = managerService;
    }

    @Override
    public Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest request) {
        // Looked up outside the callback so all recipients share one template message service.
        WxMpTemplateMsgService msgService = managerService.getService(appId).getTemplateMsgService();
        WxMpTemplateMessageData msg = request.getMsg();
        return send(appId, request, openId -> {
            WxMpTemplateMessage message = new WxMpTemplateMessage();
            message.setToUser(openId);
            message.setTemplateId(msg.getTemplateId());
            message.setUrl(msg.getUrl());
            // The mini-program link is added only when its app id is set, together with the page
            // path; the third constructor argument is always false here.
            if (msg.getMiniProgramAppId() != null) {
                message.setMiniProgram(new WxMpTemplateMessage.MiniProgram(msg.getMiniProgramAppId(), msg.getMiniProgramPagePath(), false));
            }
            // Each request item becomes one WxMpTemplateData with name, value and colour, in that
            // order. Null data leaves the message without data.
            message.setData(msg.getData() == null ? null : msg.getData().stream()
                    .map(i -> new WxMpTemplateData(i.getName(), i.getValue(), i.getColor())).collect(Collectors.toList()));
            msgService.sendTemplateMsg(message);
        });
    }
}
