package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.wx.service.entity.WxApp;

/**
 * WxApp Mapper.
 */
public interface WxAppMapper extends BasicMapper<WxApp> {
}
