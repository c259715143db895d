package net.miderix.cloud.resource.api.feign.autoconfig;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * feign 自动配置
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.resource.api.feign")
@ComponentScan("net.miderix.cloud.resource.api.feign.factory")
public class FeignAutoConfigure {
}
