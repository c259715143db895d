package net.miderix.cloud.notify.service.mapper;

import net.miderix.cloud.notify.service.entity.SmsManufacturer;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * SmsManufacturer mapper
 */
public interface SmsManufacturerMapper extends BasicMapper<SmsManufacturer> {
}
