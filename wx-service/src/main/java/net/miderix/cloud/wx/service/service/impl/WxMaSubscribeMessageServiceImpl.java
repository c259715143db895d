/*
 * Sends one mini-program subscribe message to a set of users. sendMsg looks up the app's message
 * service once. It then gives the inherited send a callback that builds and sends the message for
 * a single openId, and returns send's result map as is.
 */
package net.miderix.cloud.wx.service.service.impl;

import cn.binarywang.wx.miniapp.api.WxMaMsgService;
import cn.binarywang.wx.miniapp.bean.WxMaSubscribeMessage;

import java.util.Map;
import java.util.stream.Collectors;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageData;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;
import net.miderix.cloud.wx.service.service.WxMaManagerService;
import net.miderix.cloud.wx.service.service.WxMaSubscribeMessageService;

import org.springframework.stereotype.Service;

/**
 * 小程序订阅消息发送.
 */
@Service
public class WxMaSubscribeMessageServiceImpl extends AbstractSendMsgService implements WxMaSubscribeMessageService {

    private final WxMaManagerService managerService;

    public WxMaSubscribeMessageServiceImpl(WxMaManagerService managerService) {
        this.managerService = managerService;
    }

    @Override
    public Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest request) {
        // Looked up once, outside the callback, so every recipient reuses the same message
        // service.
        WxMaMsgService msgService = managerService.getService(appId).getMsgService();
        WxMaSubscribeMessageData msg = request.getMsg();
        return send(appId, request, openId -> {
            WxMaSubscribeMessage message = new WxMaSubscribeMessage();
            message.setToUser(openId);
            message.setTemplateId(msg.getTemplateId());
            message.setPage(msg.getPage());
            message.setMiniprogramState(msg.getMiniprogramState());
            message.setLang(msg.getLang());
            // The request holds data as a key-to-value map, and each entry becomes one MsgData
            // named by its key. For example, {thing1: "Hi"} yields one item named thing1 with
            // value "Hi". Null data stays null.
            message.setData(msg.getData() == null ? null : msg.getData().entrySet().stream()
                    .map(e -> new WxMaSubscribeMessage.MsgData(e.getKey(), e.getValue())).collect(Collectors.toList()));
            msgService.sendSubscribeMsg(message);
        });
    }
}
