package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignSimpleDepartmentApi;

import org.springframework.stereotype.Component;

/**
 * simpleDepartment api feign 回退方法工厂
 */
@Component
public class FeignSimpleDepartmentApiFallbackFactory extends AbstractFallbackFactory<FeignSimpleDepartmentApi> {

}
