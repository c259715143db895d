package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignOauthApi;

import org.springframework.stereotype.Component;

/**
 * oauth api feign 回退方法工厂
 */
@Component
public class FeignOauthApiFallbackFactory extends AbstractFallbackFactory<FeignOauthApi> {

}
