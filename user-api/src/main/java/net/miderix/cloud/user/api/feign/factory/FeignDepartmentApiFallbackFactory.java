package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignDepartmentApi;

import org.springframework.stereotype.Component;

/**
 * department api feign 回退方法工厂
 */
@Component
public class FeignDepartmentApiFallbackFactory extends AbstractFallbackFactory<FeignDepartmentApi> {

}
