package net.miderix.cloud.wx.api;

import java.util.Map;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;

/**
 * 小程序发送发送订阅消息
 *
 */
public interface WxMaSubscribeMsgApi {

    /**
     * 小程序发送发送订阅消息.
     *
     * @param appId    appId
     * @param sendData 发送实体对象
     * @return 响应消息
     * @see WxMaSubscribeMessageSendRequest
     */
    Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest sendData);
}
