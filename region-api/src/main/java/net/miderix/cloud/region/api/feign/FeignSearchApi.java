package net.miderix.cloud.region.api.feign;

import net.miderix.cloud.region.api.feign.factory.FeignSearchApiFallbackFactory;
import net.miderix.cloud.region.core.api.SearchApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 搜索接口
 *
 */
@FeignClient(name = RegionApiConstants.SERVICE_ID + "/commons/search", fallbackFactory = FeignSearchApiFallbackFactory.class)
public interface FeignSearchApi extends SearchApi {
}
