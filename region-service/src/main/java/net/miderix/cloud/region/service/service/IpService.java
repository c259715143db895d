package net.miderix.cloud.region.service.service;

import net.miderix.cloud.region.core.domain.IpQueryResult;

/**
 * ip服务
 */
public interface IpService {

	/**
	 * 查询本地坐标
	 *
	 * @param ip
	 *            本地ip
	 * @return 本地坐标
	 */
	IpQueryResult query(String ip);
}
