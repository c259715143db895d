/*
 * Supplies a RegionApi bean backed by the FeignRegionApi client. It is registered only when no
 * RegionApi bean exists yet, and it is evaluated after RegionApiLocalServiceAutoConfigure, so a
 * RegionApi bean registered there causes this one to be skipped. The private wrapper forwards each
 * call to the client, mapping findOne to selectById and tree to getTree.
 */
package net.miderix.cloud.region.api.autoconfig;

import java.util.ArrayList;
import java.util.List;

import net.miderix.cloud.region.api.RegionApi;
import net.miderix.cloud.region.api.feign.FeignRegionApi;
import net.miderix.cloud.region.core.domain.RegionDTO;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * feing restful地区基础API配置类.
 *
 */
@Configuration
@AutoConfigureAfter(RegionApiLocalServiceAutoConfigure.class)
public class RegionApiFeignAutoConfigure {

    /**
     * feing restful地区基础API.
     *
     * @param api
     *            feing restful地区基础API
     * @return 地区基础API
     */
    @Bean
    @ConditionalOnMissingBean(RegionApi.class)
    public RegionApi regionApiFeignWrapper(FeignRegionApi api) {
        return new RegionApiFeignWrapper(api);
    }

    private static class RegionApiFeignWrapper implements RegionApi {

        private final FeignRegionApi api;

        @Override
        public RegionDTO findOne(Long areaId) {
            return api.selectById(areaId);
        }

        @Override
        public List<RegionDTO> findChildren(Long pid) {
            // Copies the client's result into a new ArrayList, so callers get a mutable list
            // separate from the one the client returned; a null result from the client would throw
            // NullPointerException here.
            return new ArrayList<>(api.findChildren(pid));
        }

        @Override
        public List<RegionDTO> findDepthList(Long regionId) {
            return new ArrayList<>(api.findDepthList(regionId));
        }

        @Override
        public List<RegionDTO> tree() {
            return new ArrayList<>(api.getTree());
        }

        public RegionApiFeignWrapper(FeignRegionApi api) {
            this.api = api;
        }
    }
}
