package net.miderix.cloud.wx.api;

import java.util.Map;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;

/**
 * 公众号发送消息
 *
 */
public interface WxMpTemplateMsgApi {

    /**
     * 公众号发送消息.
     *
     * @param appId  appId
     * @param sendData 发送实体对象
     * @return 响应消息
     * @see WxMpTemplateMessageSendRequest
     */
    Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest sendData);
}
