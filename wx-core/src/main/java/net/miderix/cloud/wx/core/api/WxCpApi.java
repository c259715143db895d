/*
 * Spring MVC contract with Swagger docs for a WeChat Work (enterprise) app: one GET endpoint
 * returns an access token and another resolves an OAuth2 code to user info, both keyed by an appId
 * path variable. Two default overloads take a corpId and agentId instead, fold them into that
 * appId with WxCpUtils.buildAppId, and delegate to the mapped methods. Implementers therefore only
 * supply the appId-based pair, and callers holding corp and agent ids never build the appId
 * themselves.
 */
package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import net.miderix.cloud.wx.core.domain.AccessTokenInfo;
import net.miderix.cloud.wx.core.domain.WxCpOauth2UserInfoDTO;
import net.miderix.cloud.wx.core.utils.WxCpUtils;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * 微信企业号API
 *
 */
public interface WxCpApi {

    /**
     * 根据AppId获取AccessToken
     *
     * @param appId
     *            应用ID
     * @return AccessTokenInfo AccessToken
     */
    @Operation(summary = "根据AppId获取AccessToken", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @GetMapping("/{appId}/accessToken")
    AccessTokenInfo getAccessToken(@Parameter(description = "应用ID",
                                              required = true) @PathVariable("appId") String appId);

    /**
     * 根据corpId和agentId获取AccessToken
     *
     * @param corpId
     *            企业id
     * @param agentId
     *            应用id
     * @return AccessTokenInfo accessToken信息
     */
    default AccessTokenInfo getAccessToken(String corpId, Integer agentId) {
        // The id format comes only from WxCpUtils.buildAppId, so callers passing a hand-built
        // appId to the mapped overload must match it; this overload has no mapping and is not an
        // endpoint.
        return getAccessToken(WxCpUtils.buildAppId(corpId, agentId));
    }

    /**
     * 通过code获取用户信息
     *
     * @param appId
     *            应用ID
     * @param code
     *            code
     * @return WxCpOauth2UserInfoDTO 获取通过code获取的信息中用户信息
     */
    @Operation(summary = "通过code获取用户信息", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @GetMapping("/{appId}/{code}/getCodeInfo")
    WxCpOauth2UserInfoDTO getCodeInfo(@Parameter(description = "应用ID",
                                                 required = true) @PathVariable("appId") String appId,
                                      @Parameter(description = "code",
                                                 required = true) @PathVariable("code") String code);

    /**
     * 通过code获取用户信息
     *
     * @param corpId
     *            企业id
     * @param agentId
     *            应用id
     * @param code
     *            code
     * @return WxCpOauth2UserInfoDTO 获取通过code获取的信息中用户信息
     */
    default WxCpOauth2UserInfoDTO getCodeInfo(String corpId, Integer agentId, String code) {
        // Same corpId and agentId conversion as the token overload; the code is passed through
        // unchanged.
        return getCodeInfo(WxCpUtils.buildAppId(corpId, agentId), code);
    }
}
