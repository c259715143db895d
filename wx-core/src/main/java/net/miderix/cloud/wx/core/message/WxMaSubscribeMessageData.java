/*
 * Subscribe message sent from a mini program: template id, target page, template values keyed by
 * field name, and language. It also holds the miniprogram state, which the schema lists as
 * developer, trial or formal.
 */
package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Map;

import lombok.Data;

/**
 * 小程序订阅消息内容.
 */
@Data
@Schema(name = "WxMaSubscribeMessageData", description = "小程序订阅消息内容")
public class WxMaSubscribeMessageData {

    @Schema(description = "模板ID")
    private String templateId;

    @Schema(description = "点击跳转的小程序页面")
    private String page;

    @Schema(description = "模板数据 (名称 -> 值)")
    private Map<String, String> data;

    @Schema(description = "跳转小程序类型: developer, trial, formal")
    private String miniprogramState;

    @Schema(description = "语言")
    private String lang;
}
