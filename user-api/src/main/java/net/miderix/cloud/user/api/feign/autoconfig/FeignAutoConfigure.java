package net.miderix.cloud.user.api.feign.autoconfig;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * user api feign 自动配置类
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.user.api.feign")
@ComponentScan("net.miderix.cloud.user.api.feign.factory")
public class FeignAutoConfigure {

}
