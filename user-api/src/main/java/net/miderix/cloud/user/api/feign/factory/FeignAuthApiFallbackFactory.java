package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignAuthApi;

import org.springframework.stereotype.Component;

/**
 * auth api feign 回退方法工厂
 */
@Component
public class FeignAuthApiFallbackFactory extends AbstractFallbackFactory<FeignAuthApi> {

}
