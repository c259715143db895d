package net.miderix.cloud.resource.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.resource.api.feign.FeignDictionaryApi;

import org.springframework.stereotype.Component;

/**
 * 数据字典feign 灾备方法工厂类
 */
@Component
public class FeignDictionaryApiFallbackFactory extends AbstractFallbackFactory<FeignDictionaryApi> {
}
