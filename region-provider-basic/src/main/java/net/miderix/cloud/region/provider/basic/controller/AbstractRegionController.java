/*
 * Base controller for region reads that inherits the generic Api operations from BaseApi and adds
 * children, depth list and full-tree queries. Children and tree lists are converted to RegionDTO
 * and sorted by orderNum, then regionId. All three results are cached in the region cache under
 * the keys children:<id>, depth:<id> and tree, so direct table edits stay unseen until that cache
 * is cleared.
 */
package net.miderix.cloud.region.provider.basic.controller;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.commons.util.TreeUtils;
import net.miderix.cloud.region.core.api.RegionApi;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.core.searchparams.RegionSearchParams;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.service.RegionService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.cache.annotation.Cacheable;

/**
 * 地区接口基类: Api 读取与下级、深度、树查询 (后三者缓存在 region 中, 按 orderNum、地区ID 排序).
 */
public abstract class AbstractRegionController
        extends BaseApi<RegionDTO, Long, RegionSearchParams, Region, RegionService> implements RegionApi {

    protected AbstractRegionController(RegionService service) {
        super(service);
    }

    @Override
    @Cacheable(value = "region", key = "'children:' + #regionId")
    public Collection<RegionDTO> findChildren(Long regionId) {
        RegionSearchParams params = new RegionSearchParams();
        params.setParentId(regionId);
        // A cached entry is served until something evicts the region cache, so a new child only
        // appears after a write clears it.
        return sorted(service.selectList(params));
    }

    @Override
    @Cacheable(value = "region", key = "'depth:' + #regionId")
    public Collection<RegionDTO> findDepthList(Long regionId) {
        // Depth lists are converted but not sorted, so their order is whatever findDepthList
        // returns.
        return BeanConvertUtils.toList(service.findDepthList(regionId));
    }

    @Override
    @Cacheable(value = "region", key = "'tree'")
    public Collection<RegionDTO> getTree() {
        // The whole table is loaded and sorted, then built into a tree from the roots with parent
        // 0. The single cached copy answers every later tree read.
        return TreeUtils.tree(sorted(service.selectList(new RegionSearchParams())), 0L);
    }

    private static List<RegionDTO> sorted(List<Region> regions) {
        // For example, orderNum -1 on 440305 puts it before 440303 and 440304 whatever their ids,
        // and equal orderNum falls back to ascending regionId. orderNum must be non-null here,
        // because Comparator.comparing does not accept null keys.
        return BeanConvertUtils.toList(regions).stream()
                .sorted(Comparator.comparing(RegionDTO::getOrderNum).thenComparing(RegionDTO::getRegionId))
                .collect(Collectors.toList());
    }
}
