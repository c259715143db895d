/*
 * Data object for one wx application, whose kind is given by WxAppType. It holds the app id and
 * name, an enable flag, the secret, the message token, the AES key and the message data format. It
 * also holds corpId and agentId, which the schema describes as WeChat Work only. Lombok generates
 * the accessors.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.enums.WxMsgDataFormat;

/**
 * 微信应用 (公众号、小程序、企业微信应用).
 */
@Data
@Schema(name = "WxAppDTO", description = "微信应用")
public class WxAppDTO {

    @Schema(description = "应用ID")
    private String appId;

    @Schema(description = "应用名称")
    private String appName;

    @Schema(description = "应用类型")
    private WxAppType wxAppType;

    @Schema(description = "是否启用")
    private Boolean enable;

    @Schema(description = "应用密钥")
    private String secret;

    @Schema(description = "消息校验token")
    private String token;

    @Schema(description = "消息加解密密钥")
    private String aesKey;

    @Schema(description = "消息格式")
    private WxMsgDataFormat msgDataFormat;

    @Schema(description = "企业ID(企业微信)")
    private String corpId;

    @Schema(description = "企业应用ID(企业微信)")
    private Integer agentId;
}
