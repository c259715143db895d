package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignUserOperationLogApi;

import org.springframework.stereotype.Component;

/**
 * userOperationLog api feign 回退方法工厂
 */
@Component
public class FeignUserOperationLogApiFallbackFactory extends AbstractFallbackFactory<FeignUserOperationLogApi> {

}
