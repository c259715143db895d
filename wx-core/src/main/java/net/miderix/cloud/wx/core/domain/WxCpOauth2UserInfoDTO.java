/*
 * Carries what a WeChat Work OAuth code resolves to, filled field by field in
 * WxCpApiLocalServiceAutoConfigure's getCodeInfo; expiresIn stays null when the source value is
 * absent.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 企业微信通过code获取的用户信息.
 */
@Data
@Schema(name = "WxCpOauth2UserInfoDTO", description = "企业微信code用户信息")
public class WxCpOauth2UserInfoDTO {

    @Schema(description = "成员ID")
    private String userId;

    @Schema(description = "非企业成员的openId")
    private String openId;

    @Schema(description = "设备ID")
    private String deviceId;

    @Schema(description = "成员票据")
    private String userTicket;

    @Schema(description = "票据有效期(秒)")
    private Integer expiresIn;
}
