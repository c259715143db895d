package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.wx.service.entity.WxUserLoginLog;

/**
 * WxUserLoginLog Mapper.
 */
public interface WxUserLoginLogMapper extends BasicMapper<WxUserLoginLog> {
}
