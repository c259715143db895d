package net.miderix.cloud.region.api.feign;

import net.miderix.cloud.region.api.feign.factory.FeignRegionApiFallbackFactory;
import net.miderix.cloud.region.core.api.RegionApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 区域信息接口
 *
 */
@FeignClient(name = RegionApiConstants.SERVICE_ID + "/commons/region", fallbackFactory = FeignRegionApiFallbackFactory.class)
public interface FeignRegionApi extends RegionApi {
}
