package net.miderix.cloud.region.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.region.api.feign.FeignIpApi;

import org.springframework.stereotype.Component;

/**
 * ip feign fallback 接口
 *
 */
@Component
public class FeignIpApiFallbackFactory extends AbstractFallbackFactory<FeignIpApi> {
}
