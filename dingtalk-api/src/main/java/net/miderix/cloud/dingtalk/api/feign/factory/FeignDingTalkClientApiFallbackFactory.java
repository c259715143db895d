package net.miderix.cloud.dingtalk.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.dingtalk.api.feign.FeignDingTalkClientApi;

import org.springframework.stereotype.Component;

/**
 * 钉钉客户端api降级实现
 *
 */
@Component
public class FeignDingTalkClientApiFallbackFactory extends AbstractFallbackFactory<FeignDingTalkClientApi> {
}
