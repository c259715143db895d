package net.miderix.cloud.region.service.mapper;

import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * 行政区划信息 Mapper
 */
public interface RegionMapper extends BatchMapper<Region> {
}
