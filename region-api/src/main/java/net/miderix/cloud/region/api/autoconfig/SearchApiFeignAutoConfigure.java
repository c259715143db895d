/*
 * Supplies a SearchApi bean that forwards geocoding requests to the FeignSearchApi client. It is
 * registered only when no SearchApi bean exists yet, and it is evaluated after
 * SearchApiLocalServiceAutoConfigure, so a SearchApi bean registered there causes this one to be
 * skipped.
 */
package net.miderix.cloud.region.api.autoconfig;

import net.miderix.cloud.region.api.SearchApi;
import net.miderix.cloud.region.api.feign.FeignSearchApi;
import net.miderix.cloud.region.core.entity.GeocoderResult;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * feign restful搜索(地区)API配置类.
 *
 */
@Configuration
@AutoConfigureAfter(SearchApiLocalServiceAutoConfigure.class)
public class SearchApiFeignAutoConfigure {

    /**
     * feign restful搜索(地区)API.
     *
     * @param api
     *            feign restful搜索(地区)API
     * @return 搜索(地区)API
     */
    @Bean
    @ConditionalOnMissingBean(SearchApi.class)
    public SearchApi searchApiFeignWrapper(FeignSearchApi api) {
        return new SearchApiFeignWrapper(api);
    }

    private static class SearchApiFeignWrapper implements SearchApi {

        private final FeignSearchApi api;

        @Override
        public GeocoderResult geocoder(String address) {
            // Passes the address in and the client's GeocoderResult out unchanged, unlike the
            // region wrapper, which copies its list results.
            return api.geocoder(address);
        }

        public SearchApiFeignWrapper(FeignSearchApi api) {
            this.api = api;
        }
    }
}
