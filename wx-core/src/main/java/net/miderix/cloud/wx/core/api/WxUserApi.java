package net.miderix.cloud.wx.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.Collection;
import java.util.Map;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 微信用户API
 *
 */
public interface WxUserApi extends Api<WxUserDTO, String, WxUserSearchParams> {

    /**
     * 根据appId和openId查询微信用户
     *
     * @param appId
     *            appId
     * @param openId
     *            openId
     * @return 微信用户信息
     */
    @Nullable
    @Operation(summary = "根据appId和openId查询微信用户", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @GetMapping("/{appId}/{openId}")
    WxUserDTO findOne(@Parameter(description = "appId",
                                 required = true) @PathVariable("appId") String appId,
                      @Parameter(description = "openId",
                                 required = true) @PathVariable("openId") String openId);

    /**
     * 根据搜素参数查询用户表
     *
     * @param openIds
     *            openId列表
     * @return 用户查询结果
     */
    @Operation(summary = "根据搜素参数查询用户表", security = {
            @SecurityRequirement(name = "Authorization")
    })
    @PostMapping("/findMap")
    Map<String, WxUserDTO> findMap(@Parameter(description = "openId列表",
                                              required = true) @RequestBody Collection<String> openIds);
}
