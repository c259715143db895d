/*
 * Holds one official-account template message as a Lombok data bean: the template, an optional
 * click-through link or mini-program page, and the list of named values (each with an optional
 * color) that fill the template.
 */
package net.miderix.cloud.wx.core.message;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

/**
 * 公众号模板消息内容.
 */
@Data
@Schema(name = "WxMpTemplateMessageData", description = "公众号模板消息内容")
public class WxMpTemplateMessageData {

    @Schema(description = "模板ID")
    private String templateId;

    @Schema(description = "点击跳转的地址")
    private String url;

    @Schema(description = "跳转小程序的appId")
    private String miniProgramAppId;

    @Schema(description = "跳转小程序的页面")
    private String miniProgramPagePath;

    @Schema(description = "模板数据")
    private List<Item> data;

    /**
     * 模板数据项.
     */
    @Data
    public static class Item {

        private String name;

        private String value;

        private String color;
    }
}
