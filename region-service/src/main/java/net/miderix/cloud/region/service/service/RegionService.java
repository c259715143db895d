/*
 * Provides region data through the generic base and batch-save services. It adds a walk up the
 * parent chain that lists a region's ancestors from the top down to the region itself.
 */
package net.miderix.cloud.region.service.service;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;

import net.miderix.cloud.region.core.searchparams.RegionSearchParams;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.server.service.BaseBatchSaveService;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.commons.number.NumberHelper;

/**
 * 行政区划信息 服务
 */
public interface RegionService
		extends BaseService<Region, Long, RegionSearchParams>, BaseBatchSaveService<Region, RegionSearchParams> {

	/**
	 * 行政区域名称最大长度
	 */
	int REGION_NAME_MAX_LENGTH = 100;

	@Override
	default Class<Region> getEntityClass() {
		return Region.class;
	}

	/**
	 * 获取从父级到本身的地址深度列表
	 *
	 * @param regionId
	 *            行政区划id
	 * @return 列表
	 */
	default Collection<Region> findDepthList(Long regionId) {
		Region region = selectById(regionId);
		if (region == null) {
			// An unknown id yields an empty collection rather than null.
			return Collections.emptyList();
		}

		// Each ancestor is added at the front, so the result is ordered top first, for example
		// [province, city, district]. The walk ends when greaterZero rejects the parent id or the
		// parent row is missing.
		Deque<Region> deque = new ArrayDeque<>();
		deque.addFirst(region);

		Region currentRegion;
		Long currentId = region.getParentId();
		while (NumberHelper.greaterZero(currentId)) {
			currentRegion = selectById(currentId);

			if (currentRegion == null) {
				break;
			}
			deque.addFirst(currentRegion);
			currentId = currentRegion.getParentId();
		}

		return deque;
	}
}
