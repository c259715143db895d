/*
 * Sends one template message to users of one official-account app and reports the result per
 * openId.
 */
package net.miderix.cloud.wx.service.service;

import java.util.Map;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMpTemplateMessageSendRequest;

/**
 * 公众号模板消息: 发给指定openId或应用的全部(符合条件的)用户, 返回每个openId的结果.
 */
public interface WxMpTemplateMsgService {

    Map<String, SendMsgResponse> sendMsg(String appId, WxMpTemplateMessageSendRequest request);
}
