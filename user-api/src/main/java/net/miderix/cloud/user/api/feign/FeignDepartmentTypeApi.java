package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignDepartmentTypeApiFallbackFactory;
import net.miderix.cloud.user.core.api.DepartmentTypeApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * department type api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/departmentType", fallbackFactory = FeignDepartmentTypeApiFallbackFactory.class)
public interface FeignDepartmentTypeApi extends DepartmentTypeApi {
}
