package net.miderix.cloud.resource.service.autoconfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 资源服务自动配置
 */
@Configurable
@EnableAsync
@EnableScheduling
@ComponentScan("net.miderix.cloud.resource.service")
@MapperScan("net.miderix.cloud.resource.service.mapper")
public class ResourceServiceAutoconfigure {
}
