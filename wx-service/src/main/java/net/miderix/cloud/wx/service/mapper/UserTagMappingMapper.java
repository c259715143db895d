package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BatchMapper;
import net.miderix.cloud.wx.service.entity.UserTagMapping;

/**
 * UserTagMapping Mapper.
 */
public interface UserTagMappingMapper extends BatchMapper<UserTagMapping> {
}
