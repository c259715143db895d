package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignDepartmentApiFallbackFactory;
import net.miderix.cloud.user.core.api.DepartmentApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * department api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/department", fallbackFactory = FeignDepartmentApiFallbackFactory.class)
public interface FeignDepartmentApi extends DepartmentApi {
}
