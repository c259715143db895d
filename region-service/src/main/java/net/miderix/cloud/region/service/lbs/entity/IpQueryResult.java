package net.miderix.cloud.region.service.lbs.entity;

/**
 * IP定位结果 (旧接口 lbs.service.IpService 的返回类型).
 */
public class IpQueryResult extends net.miderix.cloud.region.core.domain.IpQueryResult {
}
