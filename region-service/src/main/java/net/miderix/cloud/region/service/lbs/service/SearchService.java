package net.miderix.cloud.region.service.lbs.service;

import net.miderix.cloud.region.core.entity.GeocoderResult;

/**
 * 搜索服务接口
 *
 */
public interface SearchService {

    /**
     * 搜索地理位置
     *
     * @param address
     *            地址
     * @return 地理位置
     */
    GeocoderResult geocoder(String address);
}
