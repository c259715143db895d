package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignUserOperationLogApiFallbackFactory;
import net.miderix.cloud.user.core.api.UserOperationLogApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * userOperationLog api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/operationLog", contextId = "userOperationLog", fallbackFactory = FeignUserOperationLogApiFallbackFactory.class)
public interface FeignUserOperationLogApi extends UserOperationLogApi {
}
