package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import net.miderix.cloud.wx.core.domain.AccessTokenInfo;
import net.miderix.cloud.wx.core.domain.LoginResponse;
import net.miderix.cloud.wx.core.domain.MaEncryptedData;
import net.miderix.cloud.wx.core.domain.PhoneNumberInfo;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 微信小程序API
 *
 */
public interface WxMaApi {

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
     * 注册用户
     *
     * @param appId
     *            appId
     * @param openId
     *            openId
     * @param encryptedData
     *            小程序加密信息请求
     * @return token信息
     */
    @Operation(summary = "注册用户", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/{appId}/register/{openId}")
    LoginResponse register(@Parameter(description = "appId",
                                      required = true) @PathVariable("appId") String appId,
                           @Parameter(description = "openId",
                                      required = true) @PathVariable("openId") String openId,
                           @Parameter(description = "小程序加密信息请求",
                                      required = true) @RequestBody MaEncryptedData encryptedData);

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

    /**
     * 获取电话号码
     *
     * @param appId
     *            appId
     * @param openId
     *            openId
     * @param encryptedData
     *            小程序加密信息请求
     * @return 电话号码信息
     */
    @Operation(summary = "获取电话号码", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/{appId}/getPhoneNumber/{openId}")
    PhoneNumberInfo getPhoneNumber(@Parameter(description = "appId",
                                              required = true) @PathVariable("appId") String appId,
                                   @Parameter(description = "openId",
                                              required = true) @PathVariable("openId") String openId,
                                   @Parameter(description = "小程序加密信息请求",
                                              required = true) @RequestBody MaEncryptedData encryptedData);

}
