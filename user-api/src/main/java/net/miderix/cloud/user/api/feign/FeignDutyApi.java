package net.miderix.cloud.user.api.feign;

import static net.miderix.cloud.user.api.feign.UserApiConstants.SERVICE_ID;

import net.miderix.cloud.user.api.feign.factory.FeignDutyApiFallbackFactory;
import net.miderix.cloud.user.core.api.DutyApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * duty api feign 接口
 */
@FeignClient(name = SERVICE_ID + "/inside/duty", fallbackFactory = FeignDutyApiFallbackFactory.class)
public interface FeignDutyApi extends DutyApi {
}
