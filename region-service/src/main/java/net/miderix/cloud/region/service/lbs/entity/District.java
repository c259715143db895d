package net.miderix.cloud.region.service.lbs.entity;

/**
 * 行政区划 (旧接口 lbs.service.DistrictService 的返回类型).
 */
public class District extends net.miderix.cloud.region.service.domain.District {
}
