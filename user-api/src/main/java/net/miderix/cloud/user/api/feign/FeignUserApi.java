package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignUserApiFallbackFactory;
import net.miderix.cloud.user.core.api.UserApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * user api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/user", fallbackFactory = FeignUserApiFallbackFactory.class)
public interface FeignUserApi extends UserApi {
}
