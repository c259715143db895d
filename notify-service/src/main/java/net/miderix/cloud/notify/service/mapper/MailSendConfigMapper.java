package net.miderix.cloud.notify.service.mapper;

import net.miderix.cloud.notify.service.entity.MailSendConfig;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * MailSendConfig mapper
 */
public interface MailSendConfigMapper extends BasicMapper<MailSendConfig> {
}
