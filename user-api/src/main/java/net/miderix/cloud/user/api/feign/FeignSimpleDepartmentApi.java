package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignSimpleDepartmentApiFallbackFactory;
import net.miderix.cloud.user.core.api.SimpleDepartmentApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * simpleDepartment api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/simpleDepartment", fallbackFactory = FeignSimpleDepartmentApiFallbackFactory.class)
public interface FeignSimpleDepartmentApi extends SimpleDepartmentApi {
}
