package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 微信小程序订阅消息模板发送数据
 *
 */
@Schema(name = "WxMaSubscribeMessageSendRequest", description = "微信小程序订阅消息模板发送数据")
public class WxMaSubscribeMessageSendRequest extends AbstractRequest<WxMaSubscribeMessageData> {
}
