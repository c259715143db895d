package net.miderix.cloud.uploader.api.feign.autoconfigure;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * {@link net.miderix.cloud.uploader.api.feign.FeignUploadApi} 自动配置类.
 *
 */
@Configuration
@EnableFeignClients("net.miderix.cloud.uploader.api.feign")
@ComponentScan("net.miderix.cloud.uploader.api.feign.factory")
public class FeignAutoConfigure {
}
