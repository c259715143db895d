/*
 * Base CRUD for local user tags keyed by a Long ID; the checks and cascade run in the
 * implementation's hooks.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.core.searchparams.UserTagSearchParams;
import net.miderix.cloud.wx.service.entity.UserTag;

/**
 * 用户标签服务; 名称必填且唯一, 删除标签时删除其关联.
 */
public interface UserTagService extends BaseService<UserTag, Long, UserTagSearchParams> {

    @Override
    default Class<UserTag> getEntityClass() {
        return UserTag.class;
    }
}
