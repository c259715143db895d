package net.miderix.cloud.dingtalk.api.feign;

import net.miderix.cloud.dingtalk.api.feign.factory.FeignDingTalkAppApiFallbackFactory;
import net.miderix.cloud.dingtalk.core.api.DingTalkAppApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 钉钉应用信息api provider
 *
 */
@FeignClient(value = DingtalkApiConstants.SERVICE_ID + "/inside/dingTalkApp",
        fallbackFactory = FeignDingTalkAppApiFallbackFactory.class)
public interface FeignDingTalkAppApi extends DingTalkAppApi {
}
