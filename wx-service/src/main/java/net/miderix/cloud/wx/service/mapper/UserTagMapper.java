package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.wx.service.entity.UserTag;

/**
 * UserTag Mapper.
 */
public interface UserTagMapper extends BasicMapper<UserTag> {
}
