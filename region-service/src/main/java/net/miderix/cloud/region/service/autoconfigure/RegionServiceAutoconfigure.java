/*
 * Enables the region service's wiring: component scan of the service package, MyBatis mapper scan,
 * caching, scheduling and binding of LbsProperties. It also registers the key balancer that the
 * location-service classes share.
 */
package net.miderix.cloud.region.service.autoconfigure;

import net.miderix.cloud.region.service.lbs.KeyLoadBalancerAgent;
import net.miderix.cloud.region.service.properties.LbsProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 地区服务自动配置 (服务、mapper、定时同步、lbs配置、地区缓存)
 */
@Configurable
@EnableCaching
@EnableScheduling
@ComponentScan("net.miderix.cloud.region.service")
@MapperScan("net.miderix.cloud.region.service.mapper")
@EnableConfigurationProperties(LbsProperties.class)
public class RegionServiceAutoconfigure {

    @Bean
    public KeyLoadBalancerAgent keyLoadBalancerAgent(LbsProperties lbsProperties) {
        // A single instance means every service calling the location service draws keys from the
        // same rotation counter.
        return new KeyLoadBalancerAgent(lbsProperties);
    }
}
