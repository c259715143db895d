package net.miderix.cloud.region.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.region.api.feign.FeignSearchApi;

import org.springframework.stereotype.Component;

/**
 * 搜索feign fallback 接口
 *
 */
@Component
public class FeignSearchApiFallbackFactory extends AbstractFallbackFactory<FeignSearchApi> {
}
