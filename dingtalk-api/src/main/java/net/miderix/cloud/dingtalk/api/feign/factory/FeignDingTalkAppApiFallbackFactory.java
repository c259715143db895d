package net.miderix.cloud.dingtalk.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.dingtalk.api.feign.FeignDingTalkAppApi;

import org.springframework.stereotype.Component;

/**
 * 钉钉应用信息api降级实现
 *
 */
@Component
public class FeignDingTalkAppApiFallbackFactory extends AbstractFallbackFactory<FeignDingTalkAppApi> {
}
