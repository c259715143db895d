package net.miderix.cloud.notify.service.mapper;

import net.miderix.cloud.notify.service.entity.SmsSendConfig;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * SmsSendConfig mapper
 */
public interface SmsSendConfigMapper extends BasicMapper<SmsSendConfig> {
}
