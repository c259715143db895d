package net.miderix.cloud.resource.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.resource.api.feign.FeignMenuApi;

import org.springframework.stereotype.Component;

/**
 * 菜单feign 灾备方法工厂类
 */
@Component
public class FeignMenuApiFallbackFactory extends AbstractFallbackFactory<FeignMenuApi> {
}
