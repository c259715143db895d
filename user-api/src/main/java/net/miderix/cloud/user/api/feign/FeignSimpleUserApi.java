package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignSimpleUserApiFallbackFactory;
import net.miderix.cloud.user.core.api.SimpleUserApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * simpleUser api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/simpleUser", fallbackFactory = FeignSimpleUserApiFallbackFactory.class)
public interface FeignSimpleUserApi extends SimpleUserApi {
}
