/*
 * Sends one subscribe message to users of one mini-program app and reports the result per openId.
 */
package net.miderix.cloud.wx.service.service;

import java.util.Map;

import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.message.WxMaSubscribeMessageSendRequest;

/**
 * 小程序订阅消息: 发给指定openId或应用的全部(符合条件的)用户, 返回每个openId的结果.
 */
public interface WxMaSubscribeMessageService {

    Map<String, SendMsgResponse> sendMsg(String appId, WxMaSubscribeMessageSendRequest request);
}
