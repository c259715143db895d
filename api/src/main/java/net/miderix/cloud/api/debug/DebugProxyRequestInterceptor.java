/*
 * Feign interceptor that sends each request through the debug proxy by replacing the target's
 * scheme with the configured proxy address.
 */
package net.miderix.cloud.api.debug;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import net.miderix.cloud.api.properties.DebugProperties;

import org.apache.commons.lang3.StringUtils;

/**
 * 调试代理拦截器: 把 Feign 请求 http://{服务id}/{路径} 改发到 {proxy}/{服务id}/{路径}.
 */
public class DebugProxyRequestInterceptor implements RequestInterceptor {

    private final DebugProperties properties;

    public DebugProxyRequestInterceptor(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void apply(RequestTemplate template) {
        String url = template.feignTarget().url();
        template.target(StringUtils.removeEnd(properties.getProxy(), "/") + "/" + StringUtils.substringAfter(url, "://"));
    }
}
