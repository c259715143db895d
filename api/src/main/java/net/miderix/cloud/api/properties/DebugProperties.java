package net.miderix.cloud.api.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 调试配置: 开启后 Feign 请求经调试代理转发.
 */
@Data
@ConfigurationProperties(prefix = "spring.cloud.debug")
public class DebugProperties {

    /** 是否开启调试代理 */
    private boolean enable;

    /** 调试代理地址, 如 http://gateway; 请求发往 {proxy}/{服务id}/{原路径} */
    private String proxy;
}
