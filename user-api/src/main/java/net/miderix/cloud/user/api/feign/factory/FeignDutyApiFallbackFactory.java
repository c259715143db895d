package net.miderix.cloud.user.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.user.api.feign.FeignDutyApi;

import org.springframework.stereotype.Component;

/**
 * duty api feign 回退方法工厂
 */
@Component
public class FeignDutyApiFallbackFactory extends AbstractFallbackFactory<FeignDutyApi> {

}
