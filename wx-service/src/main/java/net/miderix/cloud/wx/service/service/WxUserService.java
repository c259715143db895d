/*
 * Adds lookup and delete scoped to one app on top of the base user CRUD keyed by openId. Login
 * uses findUser to choose between insert and update.
 */
package net.miderix.cloud.wx.service.service;

import java.util.Optional;

import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.service.entity.WxUser;

import org.springframework.lang.Nullable;

/**
 * 微信用户服务; 搜索参数的 tagId/tagIds 按标签关联过滤.
 */
public interface WxUserService extends BaseService<WxUser, String, WxUserSearchParams> {

    @Override
    default Class<WxUser> getEntityClass() {
        return WxUser.class;
    }

    /**
     * 应用下的用户, 不存在为null.
     */
    @Nullable
    WxUser findUser(String appId, String openId);

    /**
     * Wraps findUser, so a missing user becomes an empty Optional instead of null.
     */
    default Optional<WxUser> findUserOptional(String appId, String openId) {
        return Optional.ofNullable(findUser(appId, openId));
    }

    /**
     * 删除应用下的用户及其标签关联.
     */
    void delete(String appId, String openId);
}
