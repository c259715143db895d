package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 微信公众号模板消息发送数据
 *
 */
@Schema(name = "WxMpTemplateMessageSendRequest", description = "微信公众号模板消息发送数据")
public class WxMpTemplateMessageSendRequest extends AbstractRequest<WxMpTemplateMessageData> {
}
