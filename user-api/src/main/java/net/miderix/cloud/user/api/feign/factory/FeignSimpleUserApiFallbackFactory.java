package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignSimpleUserApi;

import org.springframework.stereotype.Component;

/**
 * simpleUser api feign 回退方法工厂
 */
@Component
public class FeignSimpleUserApiFallbackFactory extends AbstractFallbackFactory<FeignSimpleUserApi> {

}
