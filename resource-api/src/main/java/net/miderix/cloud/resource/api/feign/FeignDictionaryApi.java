package net.miderix.cloud.resource.api.feign;

import net.miderix.cloud.resource.api.feign.factory.FeignDictionaryApiFallbackFactory;
import net.miderix.cloud.resource.core.api.DictionaryApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 数据字典内部服务API <br>
 * Parent API Path: {@link ResourceApiConstants#SERVICE_ID}/inside
 */
@FeignClient(name = ResourceApiConstants.SERVICE_ID + "/inside/dictionary",
        fallbackFactory = FeignDictionaryApiFallbackFactory.class)
public interface FeignDictionaryApi extends DictionaryApi {
}
