package net.miderix.cloud.dingtalk.api.feign.autoconfig;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 自动配置
 *
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.dingtalk.api.feign")
@ComponentScan("net.miderix.cloud.dingtalk.api.feign.factory")
public class FeignAutoConfigure {
}
