package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignUserApi;

import org.springframework.stereotype.Component;

/**
 * user api feign 回退方法工厂
 */
@Component
public class FeignUserApiFallbackFactory extends AbstractFallbackFactory<FeignUserApi> {

}
