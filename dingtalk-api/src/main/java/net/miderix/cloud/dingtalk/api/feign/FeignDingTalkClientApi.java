package net.miderix.cloud.dingtalk.api.feign;

import net.miderix.cloud.dingtalk.api.feign.factory.FeignDingTalkClientApiFallbackFactory;
import net.miderix.cloud.dingtalk.core.api.DingTalkClientApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 钉钉客户端 api
 *
 */
@FeignClient(value = DingtalkApiConstants.SERVICE_ID + "/inside/dingTalkClient",
        fallbackFactory = FeignDingTalkClientApiFallbackFactory.class)
public interface FeignDingTalkClientApi extends DingTalkClientApi {
}
