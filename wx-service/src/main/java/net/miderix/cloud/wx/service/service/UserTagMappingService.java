/*
 * Offers the standard and batch-save operations for tag mappings. The ID type is Void because a
 * mapping has no single key.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.server.service.BaseBatchSaveService;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.service.entity.UserTagMapping;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;

/**
 * 用户标签关联服务 (无单一ID; 批量写入按 openId + tagId 去重).
 */
public interface UserTagMappingService extends BaseService<UserTagMapping, Void, UserTagMappingSearchParams>,
        BaseBatchSaveService<UserTagMapping, UserTagMappingSearchParams> {

    /**
     * Tells the generic base services which entity they work on.
     */
    @Override
    default Class<UserTagMapping> getEntityClass() {
        return UserTagMapping.class;
    }
}
