package net.miderix.cloud.resource.api.feign;

import net.miderix.cloud.resource.api.feign.factory.FeignMenuApiFallbackFactory;
import net.miderix.cloud.resource.core.api.MenuApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 菜单内部服务API <br>
 * Parent API Path: {@link ResourceApiConstants#SERVICE_ID}/inside
 */
@FeignClient(name = ResourceApiConstants.SERVICE_ID + "/inside/menu",
        fallbackFactory = FeignMenuApiFallbackFactory.class)
public interface FeignMenuApi extends MenuApi {
}
