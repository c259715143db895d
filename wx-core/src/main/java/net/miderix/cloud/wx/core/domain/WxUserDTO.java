/*
 * A wx user of one app: profile fields, registration and last login times, activation state and
 * tags. Lombok generates the accessors.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;
import java.util.Collection;

import lombok.Data;

/**
 * 微信用户.
 */
@Data
@Schema(name = "WxUserDTO", description = "微信用户")
public class WxUserDTO {

    @Schema(description = "openId")
    private String openId;

    @Schema(description = "应用ID")
    private String appId;

    @Schema(description = "应用名称")
    private String appName;

    @Schema(description = "unionId")
    private String unionId;

    @Schema(description = "昵称")
    private String nickName;

    @Schema(description = "头像地址")
    private String avatarUrl;

    @Schema(description = "注册时间")
    private LocalDateTime registryTime;

    @Schema(description = "最后登录时间")
    private LocalDateTime lastLoginTime;

    @Schema(description = "账号是否已激活")
    private Boolean activated;

    /**
     * Tags appear both as full UserTagDTO objects here and as bare ids in tagIds; nothing in this
     * class keeps the two in step.
     */
    @Schema(description = "标签列表")
    private Collection<UserTagDTO> tags;

    @Schema(description = "标签ID列表")
    private Collection<Long> tagIds;
}
