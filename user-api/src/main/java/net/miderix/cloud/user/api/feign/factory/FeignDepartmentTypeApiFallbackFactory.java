package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignDepartmentTypeApi;

import org.springframework.stereotype.Component;

/**
 * department type api feign 回退方法工厂
 */
@Component
public class FeignDepartmentTypeApiFallbackFactory extends AbstractFallbackFactory<FeignDepartmentTypeApi> {

}
