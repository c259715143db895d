package net.miderix.cloud.region.api;

import net.miderix.cloud.region.core.entity.GeocoderResult;

/**
 * 搜索(地区)API
 */
public interface SearchApi {

    /**
     * 地址解析 ( 地址转换为对应的行政区划精度的经纬度值 ).
     *
     * @param address
     *            地址
     * @return 返回当前地址经纬度
     */
    GeocoderResult geocoder(String address);
}
