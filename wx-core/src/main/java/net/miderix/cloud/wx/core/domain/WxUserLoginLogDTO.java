/*
 * One login record of a wx user: the record id, the user's openId, appId, unionId and nickname,
 * the login time and activation state, and the login IP and referer. Lombok generates the
 * accessors.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 微信用户登录记录.
 */
@Data
@Schema(name = "WxUserLoginLogDTO", description = "微信用户登录记录")
public class WxUserLoginLogDTO {

    @Schema(description = "登录记录ID")
    private Long loginLogId;

    @Schema(description = "openId")
    private String openId;

    @Schema(description = "应用ID")
    private String appId;

    @Schema(description = "unionId")
    private String unionId;

    @Schema(description = "昵称")
    private String nickName;

    @Schema(description = "登录时间")
    private LocalDateTime loginTime;

    @Schema(description = "账号是否已激活")
    private Boolean activated;

    @Schema(description = "登录IP")
    private String ip;

    @Schema(description = "登录源")
    private String referer;
}
