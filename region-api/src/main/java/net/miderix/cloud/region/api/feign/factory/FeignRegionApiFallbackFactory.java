package net.miderix.cloud.region.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.region.api.feign.FeignRegionApi;

import org.springframework.stereotype.Component;

/**
 * region feign fallback 接口
 *
 */
@Component
public class FeignRegionApiFallbackFactory extends AbstractFallbackFactory<FeignRegionApi> {
}
