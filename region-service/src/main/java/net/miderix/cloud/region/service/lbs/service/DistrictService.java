package net.miderix.cloud.region.service.lbs.service;

import java.util.Collection;

import net.miderix.cloud.region.service.lbs.entity.District;

/**
 * 行政区域接口
 *
 */
public interface DistrictService {

    /**
     * 根据id获取子级行政区域列表
     *
     * @param id
     *            上级id
     * @return 子级行政区域列表
     */
    Collection<District> getChildren(Long id);
}
