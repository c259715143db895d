package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.wx.service.entity.WxUser;

/**
 * WxUser Mapper.
 */
public interface WxUserMapper extends BasicMapper<WxUser> {
}
