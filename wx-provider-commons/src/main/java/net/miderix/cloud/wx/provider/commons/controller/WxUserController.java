/*
 * Serves user lookups over HTTP under /commons/wxUser, with each endpoint delegating to the
 * injected WxUserService and turning WxUser entities into WxUserDTO responses through the private
 * convert method. The avatar endpoint reuses findOne, so an unknown openId fails there the same
 * way. The batch endpoint answers with a map keyed by openId, while the count endpoint hands its
 * query parameters to the service unchanged.
 */
package net.miderix.cloud.wx.provider.commons.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.exception.WxUserInvalidException;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.commons.collection.CollectionUtil;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信用户.
 *
 */
@Tag(name = "微信用户")
@RestController("/commons/wxUser")
@RequestMapping("/commons/wxUser")
public class WxUserController {

    private final WxUserService service;

    public WxUserController(WxUserService service) {
        this.service = service;
    }

    /**
     * 查询用户
     *
     * @param openId
     *            openId
     * @return user
     */
    @Operation(summary = "查询用户")
    @GetMapping("/{openId}")
    public WxUserDTO findOne(
            @Parameter(description = "openId", required = true) @PathVariable String openId
    ) {
        // An unknown openId raises WxUserInvalidException instead of returning null, so findOne
        // and its callers never see an empty result.
        WxUser wxUser = service.selectByIdOptional(openId).orElseThrow(WxUserInvalidException::new);
        return convert(wxUser);
    }

    /**
     * 获取头像
     *
     * @param openId
     *            openId
     * @param response
     *            响应
     */
    @Operation(summary = "获取头像")
    @GetMapping("/{openId}/avatar")
    public void avatar(
            @Parameter(description = "openId", required = true) @PathVariable String openId,
            HttpServletResponse response
    ) {
        // Instead of sending the image bytes, this replies with a 302 redirect whose location
        // header is the stored avatar URL.
        response.setHeader("location", findOne(openId).getAvatarUrl());
        response.setStatus(HttpServletResponse.SC_FOUND);
    }

    /**
     * 根据openId列表查询用户列表
     *
     * @param openIds
     *            openIds
     * @return 用户列表
     */
    @Operation(summary = "根据openId列表查询用户列表")
    @PostMapping("/search/map")
    public Map<String, WxUserDTO> findMap(@RequestBody Collection<String> openIds) {
        // A null or empty request body returns an empty map without querying the service.
        if (CollectionUtil.isEmpty(openIds)) {
            return Collections.emptyMap();
        }

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setOpenIds(openIds);
        Collection<WxUser> wxUsers = service.selectList(searchParams);

        // Each returned user is keyed by its openId, so requested openIds with no stored user are
        // simply missing from the map.
        return CollectionUtil.toMap(wxUsers, WxUser::getOpenId, this::convert);
    }

    /**
     * 查询用户数量
     *
     * @param searchParams
     *            查询条件
     * @return 用户数量
     */
    @Operation(description = "查询用户数量")
    @GetMapping("/search/count")
    public int findCount(WxUserSearchParams searchParams) {
        // With no @RequestBody, Spring binds the query string onto WxUserSearchParams fields by
        // name.
        return service.selectCount(searchParams);
    }

    /**
     * Copies only openId, nickName and avatarUrl, so other entity fields never reach the response.
     */
    private WxUserDTO convert(WxUser user) {
        WxUserDTO dto = new WxUserDTO();
        dto.setOpenId(user.getOpenId());
        dto.setNickName(user.getNickName());
        dto.setAvatarUrl(user.getAvatarUrl());
        return dto;
    }
}
