package net.miderix.cloud.region.api.feign;

import net.miderix.cloud.region.api.feign.factory.FeignIpApiFallbackFactory;
import net.miderix.cloud.region.core.api.IpApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * ip接口
 *
 */
@FeignClient(name = RegionApiConstants.SERVICE_ID + "/commons/ip", fallbackFactory = FeignIpApiFallbackFactory.class)
public interface FeignIpApi extends IpApi {
}
