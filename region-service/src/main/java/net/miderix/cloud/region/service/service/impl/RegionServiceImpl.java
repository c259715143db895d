/*
 * Guards writes to the region table through hooks that run before insert, update and delete.
 * Inserts need a positive, unused id. Inserts and updates share name, parent and order checks that
 * also normalize the entity. Deletes cascade through children only when forced.
 */
package net.miderix.cloud.region.service.service.impl;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.commons.util.OrderlyEntityUtils;
import net.miderix.cloud.region.core.exception.ParentRegionInvalidException;
import net.miderix.cloud.region.core.exception.RegionDisallowDeleteException;
import net.miderix.cloud.region.core.exception.RegionIdInvalidException;
import net.miderix.cloud.region.core.exception.RegionIdRepeatException;
import net.miderix.cloud.region.core.exception.RegionNameInvalidException;
import net.miderix.cloud.region.core.exception.RegionNameLengthErrorException;
import net.miderix.cloud.region.core.searchparams.RegionSearchParams;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.mapper.RegionMapper;
import net.miderix.cloud.region.service.service.RegionService;
import net.miderix.cloud.server.service.impl.BaseBatchServiceImpl;
import net.miderix.commons.number.NumberHelper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 行政区划信息服务实现: id、名称、上级的检查; 有下级的地区仅在强制删除时连同下级删除.
 */
@Service
public class RegionServiceImpl extends BaseBatchServiceImpl<RegionMapper, Region, Long, RegionSearchParams>
        implements RegionService {

    @Override
    protected void insertBefore(Region region) {
        // The id is supplied by the caller (IdType.INPUT), so an id that is not greater than zero
        // is refused here.
        if (!NumberHelper.greaterZero(region.getRegionId())) {
            throw new RegionIdInvalidException();
        }
        // A duplicate id is refused with its own exception before the insert runs.
        if (selectById(region.getRegionId()) != null) {
            throw new RegionIdRepeatException();
        }
        check(region);
    }

    @Override
    protected void updateBefore(Region region) {
        // Updates skip the id checks and take the id as given.
        check(region);
    }

    @Override
    protected void deleteBefore(Region region, boolean force) {
        RegionSearchParams params = new RegionSearchParams();
        params.setParentId(region.getRegionId());
        List<Region> children = selectList(params);
        // Without force, a region with any child is refused; a childless region passes either way.
        if (!children.isEmpty() && !force) {
            throw new RegionDisallowDeleteException();
        }
        // Children are deleted with force set, so a child that has its own children is not
        // refused. The test deleting 440300 with force shows 440304 removed along with it.
        children.forEach(child -> deleteById(child.getRegionId(), true));
    }

    private void check(Region region) {
        // Whitespace-only names count as missing. The trimmed value is written back, so "  南山 " is
        // stored as "南山", and the length limit applies to the trimmed form.
        String name = StringUtils.trimToNull(region.getRegionName());
        if (name == null) {
            throw new RegionNameInvalidException();
        }
        if (name.length() > REGION_NAME_MAX_LENGTH) {
            throw new RegionNameLengthErrorException();
        }
        region.setRegionName(name);

        // A null parent means top level and is stored as 0, the root id used by the tree queries.
        if (region.getParentId() == null) {
            region.setParentId(0L);
        }
        // the parent must exist and must not be the region itself or one of its descendants
        if (region.getParentId() != 0) {
            // The check fails when the parent's depth list is empty or contains the region's own
            // id. On insert the id has just been shown to be unused, so only the empty case can
            // apply there.
            Collection<Region> chain = findDepthList(region.getParentId());
            if (chain.isEmpty() || chain.stream().anyMatch(r -> r.getRegionId().equals(region.getRegionId()))) {
                throw new ParentRegionInvalidException();
            }
        }
        // Order normalization runs last, only after every other check has passed.
        OrderlyEntityUtils.setValidOrderNum(region);
    }
}
