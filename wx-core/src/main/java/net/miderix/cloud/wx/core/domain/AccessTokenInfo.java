/*
 * Response body carrying one access token string, with Lombok generating accessors, equals,
 * hashCode and toString.
 */
package net.miderix.cloud.wx.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 访问凭证信息.
 */
@Data
@Schema(name = "AccessTokenInfo", description = "访问凭证信息")
public class AccessTokenInfo {

    @Schema(description = "访问凭证")
    private String accessToken;
}
