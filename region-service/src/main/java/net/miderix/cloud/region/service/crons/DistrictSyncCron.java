/*
 * Rebuilds the stored region data from the district lookup each night at 01:00. Starting from
 * parent id 0, it walks the district tree depth-first and turns each district into a Region that
 * carries its parent id. It then writes the flattened list in fixed-size batches through the
 * region service's replace-insert. A lock makes an overlapping call return at once without
 * syncing, and the "region" cache is cleared after the method returns without throwing.
 */
package net.miderix.cloud.region.service.crons;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import net.miderix.cloud.region.service.domain.District;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.service.DistrictService;
import net.miderix.cloud.region.service.service.RegionService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 行政区划数据同步定时任务
 */
@Component
public class DistrictSyncCron {

    /**
     * Rows per replaceBatchInsert call; for example, 2,500 regions are written as 1000, 1000 and
     * 500.
     */
    private static final int BATCH_NUMBER = 1000;

    /**
     * tryLock never waits, so a call made while another run on this bean holds the lock does
     * nothing.
     */
    private final ReentrantLock lock = new ReentrantLock();

    private DistrictService districtService;

    private RegionService regionService;

    /**
     * 执行同步
     */
    @Scheduled(cron = "0 0 1 * * ? ")
    @CacheEvict(value = "region", allEntries = true)
    public void sync() {
        if (lock.tryLock()) {
            try {
                // Id 0 is not positive, so getChildren leaves id out of the request and returns
                // the top level.
                List<Region> all = getData(0L);

                for (int i = 0; i < all.size(); i += BATCH_NUMBER) {
                    // Math.min keeps the last slice inside the list.
                    List<Region> subList = all.subList(i, Math.min(i + BATCH_NUMBER, all.size()));

                    regionService.replaceBatchInsert(subList);
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Returns the children of parentId, then the descendants of each child whose id ends in "00".
     * An id such as 110100 is expanded, while 110101 is kept as a leaf and its children are never
     * fetched.
     */
    private List<Region> getData(Long parentId) {
        List<Region> list = getRegions(parentId);

        List<Region> result = new ArrayList<>(list);

        for (Region region : list) {
            Long regionId = region.getRegionId();
            //深度数据排除
            if (regionId.toString().endsWith("00")) {
                result.addAll(getData(regionId));
            }
        }

        return result;
    }

    private List<Region> getRegions(Long parentId) {
        return districtService.getChildren(parentId).stream()
                .map(district -> toRegion(district, parentId))
                .collect(Collectors.toList());
    }

    /**
     * Sets regionName to the trimmed short name, or to the trimmed full name when the short name
     * is blank, so both may be null. The district must have a location, or the coordinate lookup
     * throws.
     */
    private Region toRegion(District district, Long parentId) {
        String name = StringUtils.trimToNull(district.getName());
        String fullName = StringUtils.trimToNull(district.getFullName());

        Region region = new Region();
        region.setRegionId(district.getId());
        region.setRegionName(name != null ? name : fullName);
        region.setFullName(fullName);
        region.setParentId(parentId);
        region.setLatitude(district.getLocation().getLat());
        region.setLongitude(district.getLocation().getLng());
        region.setOrderNum(0);
        region.setVersion(0L);

        return region;
    }

    @Autowired
    public void setDistrictService(DistrictService districtService) {
        this.districtService = districtService;
    }

    @Autowired
    public void setRegionService(RegionService regionService) {
        this.regionService = regionService;
    }
}
