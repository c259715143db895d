package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignOauthApiFallbackFactory;
import net.miderix.cloud.user.core.api.OauthApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * oauth api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/oauth", fallbackFactory = FeignOauthApiFallbackFactory.class)
public interface FeignOauthApi extends OauthApi {
}
