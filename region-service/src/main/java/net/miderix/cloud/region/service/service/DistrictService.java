package net.miderix.cloud.region.service.service;

import java.util.Collection;

import net.miderix.cloud.region.service.domain.District;

/**
 * 行政区划基础功能服务
 */
public interface DistrictService {

    /**
     * 根据父级id获取子行政区列表
     *
     * @param regionId
     *         行政区id
     * @return 子行政区列表
     */
    Collection<District> getChildren(Long regionId);
}
