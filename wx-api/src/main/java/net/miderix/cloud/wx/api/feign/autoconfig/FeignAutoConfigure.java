package net.miderix.cloud.wx.api.feign.autoconfig;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * FeignAutoConfigure.
 *
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.wx.api.feign")
@ComponentScan("net.miderix.cloud.wx.api.feign.factory")
public class FeignAutoConfigure {
}
