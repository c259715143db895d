package net.miderix.cloud.region.service.service;

import net.miderix.cloud.region.core.entity.GeocoderResult;

/**
 * 搜索服务
 */
public interface SearchService {

	/**
	 * 地址解析
	 *
	 * @param address
	 *            地址名称
	 * @return 地址解析信息
	 */
	GeocoderResult geocoder(String address);
}
