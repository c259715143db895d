/*
 * Supplies a RegionApi bean that answers region reads by calling RegionService in the same
 * process, and it is active only when that service class is on the classpath. Each read goes
 * straight to the service, and entities become RegionDTO objects through BeanConvertUtils or the
 * entity's own convert. The tree is built by TreeUtils from every region, starting at root id 0.
 */
package net.miderix.cloud.region.api.autoconfig;

import java.util.ArrayList;
import java.util.List;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.commons.util.TreeUtils;
import net.miderix.cloud.region.api.RegionApi;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.core.searchparams.RegionSearchParams;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.service.RegionService;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 地区基础API配置类 (同一应用中有地区服务时, 直接调用 RegionService).
 */
@Configuration
@ConditionalOnClass(name = "net.miderix.cloud.region.service.service.RegionService")
public class RegionApiLocalServiceAutoConfigure {

    @Bean
    public RegionApi regionApiLocalServiceWrapper(RegionService service) {
        // The wrapper holds no state besides the service reference, so one bean serves all
        // callers.
        return new RegionApiLocalServiceWrapper(service);
    }

    private static class RegionApiLocalServiceWrapper implements RegionApi {

        private final RegionService service;

        RegionApiLocalServiceWrapper(RegionService service) {
            this.service = service;
        }

        @Override
        public RegionDTO findOne(Long areaId) {
            Region entity = service.selectById(areaId);
            // A missing id yields null rather than an exception, so callers must check for it.
            return entity == null ? null : entity.convert();
        }

        @Override
        public List<RegionDTO> findChildren(Long pid) {
            RegionSearchParams params = new RegionSearchParams();
            params.setParentId(pid);
            // No sorting is applied, so the list keeps the order that selectList returns.
            return BeanConvertUtils.toList(service.selectList(params));
        }

        @Override
        public List<RegionDTO> findDepthList(Long pid) {
            return BeanConvertUtils.toList(service.findDepthList(pid));
        }

        @Override
        public List<RegionDTO> tree() {
            // An empty search params object selects every region, and TreeUtils links nodes from
            // the roots whose parent is 0. The result is then copied into an ArrayList.
            return new ArrayList<>(TreeUtils.tree(BeanConvertUtils.toList(service.selectList(new RegionSearchParams())), 0L));
        }
    }
}
