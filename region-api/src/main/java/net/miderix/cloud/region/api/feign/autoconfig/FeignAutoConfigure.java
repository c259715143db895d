package net.miderix.cloud.region.api.feign.autoconfig;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * 自动配置
 *
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.region.api.feign")
@ComponentScan("net.miderix.cloud.region.api.feign.factory")
public class FeignAutoConfigure {
}
