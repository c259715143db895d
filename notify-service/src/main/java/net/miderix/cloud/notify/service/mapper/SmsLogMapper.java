package net.miderix.cloud.notify.service.mapper;

import net.miderix.cloud.notify.service.entity.SmsLog;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * SmsLog mapper
 */
public interface SmsLogMapper extends BasicMapper<SmsLog> {
}
