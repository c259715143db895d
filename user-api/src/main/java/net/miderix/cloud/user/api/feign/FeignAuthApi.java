package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignAuthApiFallbackFactory;
import net.miderix.cloud.user.core.api.AuthApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * auth api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/auth/", fallbackFactory = FeignAuthApiFallbackFactory.class)
public interface FeignAuthApi extends AuthApi {
}
