/*
 * Registers a SearchApi bean backed by the in-process SearchService when that class is present, so
 * geocoding calls the service directly.
 */
package net.miderix.cloud.region.api.autoconfig;

import net.miderix.cloud.region.api.SearchApi;
import net.miderix.cloud.region.service.service.SearchService;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 搜索(地区)API配置类 (同一应用中有地区服务时, 直接调用 SearchService).
 */
@Configuration
@ConditionalOnClass(name = "net.miderix.cloud.region.service.service.SearchService")
public class SearchApiLocalServiceAutoConfigure {

    @Bean
    public SearchApi searchApiLocalServiceWrapper(SearchService service) {
        // SearchApi is used as a functional interface here, and each geocoder call is forwarded
        // unchanged to the service.
        return service::geocoder;
    }
}
