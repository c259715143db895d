package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import net.miderix.cloud.wx.core.domain.AccessTokenInfo;
import net.miderix.cloud.wx.core.domain.LoginResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 微信公众号API
 *
 */
public interface WxMpApi {

    /**
     * 换取token
     *
     * @param appId
     *            appId
     * @param code
     *            code
     * @return token信息
     */
    @Operation(summary = "换取token", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @GetMapping("/{appId}/login/{code}")
    LoginResponse login(@Parameter(description = "appId",
                                   required = true) @PathVariable("appId") String appId,
                        @Parameter(description = "code",
                                   required = true) @PathVariable("code") String code);

    /**
     * 获取accessToken
     *
     * @param appId
     *            appId
     * @return 访问凭证
     */
    @Operation(summary = "获取accessToken", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @GetMapping("/{appId}/accessToken")
    AccessTokenInfo getAccessToken(@Parameter(description = "appId",
                                              required = true) @PathVariable("appId") String appId);

}
