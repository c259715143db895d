/*
 * Serves WeChat user records under /inside/wxUser, inheriting generic endpoints from BaseApi and
 * adding two lookups: a single user by app id and openId, and a batch lookup keyed by openId. Both
 * lookups convert entities to WxUserDTO before returning them.
 */
package net.miderix.cloud.wx.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.miderix.cloud.server.api.rest.controller.BaseApi;
import net.miderix.cloud.wx.core.api.WxUserApi;
import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxUserService;
import net.miderix.commons.collection.CollectionUtil;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信用户接口实现
 **/
@Tag(name = "微信用户")
@RestController("/inside/wxUser")
@RequestMapping("/inside/wxUser")
public class WxUserController extends BaseApi<WxUserDTO, String, WxUserSearchParams, WxUser, WxUserService>
        implements WxUserApi {

    public WxUserController(WxUserService service) {
        super(service);
    }

    @Override
    public WxUserDTO findOne(String appId, String openId) {
        // When no user matches the app id and openId pair, the method returns null rather than
        // throwing.
        WxUser wxUser = service.findUser(appId, openId);
        return wxUser == null ? null : wxUser.convert();
    }

    @Override
    public Map<String, WxUserDTO> findMap(Collection<String> openIds) {
        // For an empty collection the query is skipped and an empty immutable map is returned.
        if (openIds.isEmpty()) {
            return Collections.emptyMap();
        }

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setOpenIds(openIds);

        Collection<WxUser> wxUsers = service.selectList(searchParams);

        // Keys each converted DTO by its openId; requested openIds with no matching user are
        // simply absent from the map.
        return CollectionUtil.toMap(wxUsers, WxUser::getOpenId, WxUser::convert);
    }

}
