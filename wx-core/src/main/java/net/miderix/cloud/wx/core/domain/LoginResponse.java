/*
 * Token reply of a wx user login: the openId, an activation flag, access and refresh tokens, and
 * the access token lifetime in seconds. Lombok's Data generates the accessors.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 微信用户登录响应 (令牌信息).
 */
@Data
@Schema(name = "LoginResponse", description = "登录响应")
public class LoginResponse {

    @Schema(description = "openId")
    private String openId;

    @Schema(description = "账号是否已激活")
    private Boolean activated;

    @Schema(description = "访问令牌")
    private String accessToken;

    @Schema(description = "刷新令牌")
    private String refreshToken;

    @Schema(description = "访问令牌有效期(秒)")
    private Long expiresIn;
}
