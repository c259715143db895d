package net.miderix.cloud.region.service.lbs.service;

import net.miderix.cloud.region.service.lbs.entity.IpQueryResult;

/**
 * IP服务接口
 *
 */
public interface IpService {

    /**
     * 查询IP信息
     *
     * @param ip
     *            IP
     * @return IP信息
     */
    IpQueryResult query(String ip);
}
