package net.miderix.cloud.wx.service.service.impl;

import net.miderix.cloud.server.service.impl.BaseBatchServiceImpl;
import net.miderix.cloud.wx.service.entity.UserTagMapping;
import net.miderix.cloud.wx.service.mapper.UserTagMappingMapper;
import net.miderix.cloud.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.cloud.wx.service.service.UserTagMappingService;

import org.springframework.stereotype.Service;

/**
 * 用户标签关联服务实现.
 */
@Service
public class UserTagMappingServiceImpl
        extends BaseBatchServiceImpl<UserTagMappingMapper, UserTagMapping, Void, UserTagMappingSearchParams>
        implements UserTagMappingService {
}
