package net.miderix.cloud.wx.service.mapper;

import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.wx.service.entity.ValidationFile;

/**
 * ValidationFile Mapper.
 */
public interface ValidationFileMapper extends BasicMapper<ValidationFile> {
}
