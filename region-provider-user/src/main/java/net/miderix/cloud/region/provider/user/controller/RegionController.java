/*
 * Serves the write side of regions under /user/region: create, edit, delete, a cache flush and a
 * data sync. Each endpoint needs the REGION_MANAGER key, is logged, and carries an all-entries
 * eviction of the "region" cache. By Spring's default, that eviction runs only after the method
 * returns without throwing. Edit and delete first pass the path id through findOne0, which rejects
 * a bad id or a missing region before any write. copyProperties is the single place where DTO
 * fields reach the entity.
 */
package net.miderix.cloud.region.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.core.exception.RegionIdInvalidException;
import net.miderix.cloud.region.core.exception.RegionInvalidException;
import net.miderix.cloud.region.provider.basic.controller.AbstractRegionController;
import net.miderix.cloud.region.service.crons.DistrictSyncCron;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.service.RegionService;
import net.miderix.cloud.user.auth.annotation.HasPermission;
import net.miderix.commons.number.NumberHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地区控制器
 */
@Tag(name = "地区")
@RestController("/user/region")
@RequestMapping("/user/region")
public class RegionController extends AbstractRegionController {

	private static final Logger log = LoggerFactory.getLogger(RegionController.class);

	/**
	 * Invoked only by the sync endpoint.
	 */
	private final DistrictSyncCron districtSyncCron;

	public RegionController(RegionService service, DistrictSyncCron districtSyncCron) {
		super(service);
		this.districtSyncCron = districtSyncCron;
	}

	@Log("添加地区")
	@HasPermission("hasKey(REGION_MANAGER)")
	@Operation(description = "添加", security = @SecurityRequirement(name = "Authorization"))
	@PostMapping
	@CacheEvict(value = "region", allEntries = true)
	public RegionDTO save(@Parameter(name = "对象数据", required = true) @RequestBody RegionDTO dto) {
		// copyProperties does not carry the id, so it is set separately here from the request
		// body.
		Region entity = new Region();
		copyProperties(dto, entity);
		entity.setRegionId(dto.getRegionId());

		service.insert(entity);

		// Converts the same instance that was passed to insert.
		return entity.convert();
	}

	@Log("编辑地区")
	@HasPermission("hasKey(REGION_MANAGER)")
	@Operation(description = "编辑", security = @SecurityRequirement(name = "Authorization"))
	@PutMapping("/{regionId}")
	@CacheEvict(value = "region", allEntries = true)
	public RegionDTO update(@Parameter(name = "地区ID", required = true) @PathVariable Long regionId,
			@Parameter(name = "对象数据", required = true) @RequestBody RegionDTO dto) {
		// Loading the stored row first means fields the DTO does not supply, such as the version,
		// keep their stored values.
		Region entity = findOne0(regionId);
		copyProperties(dto, entity);

		service.updateById(entity);

		// Reads the region again so the response shows the stored state after the update.
		return findOne0(regionId).convert();
	}

	@Log("删除地区")
	@HasPermission("hasKey(REGION_MANAGER)")
	@Operation(description = "删除", security = @SecurityRequirement(name = "Authorization"))
	@DeleteMapping("/{regionId}")
	@CacheEvict(value = "region", allEntries = true)
	public void delete(@Parameter(name = "地区ID", required = true) @PathVariable Long regionId,
			@Parameter(name = "强制删除标志") @RequestParam(required = false) Boolean force) {
		// Called only for its checks, so a bad id or an absent region fails before deleteById
		// runs.
		findOne0(regionId);

		// force is optional, so it reaches the service as null when the query parameter is absent.
		service.deleteById(regionId, force);
	}

	@Log("删除地区缓存")
	@HasPermission("hasKey(REGION_MANAGER)")
	@Operation(description = "删除缓存", security = @SecurityRequirement(name = "Authorization"))
	@DeleteMapping("/cache")
	@CacheEvict(value = "region", allEntries = true)
	public void deleteCache() {
		// The body only logs; the cache is cleared by the eviction annotation once this returns.
		log.debug("deleteCache");
	}

	@Log("同步地区数据")
	@HasPermission("hasKey(REGION_MANAGER)")
	@Operation(description = "同步数据", security = @SecurityRequirement(name = "Authorization"))
	@PostMapping("/sync")
	@CacheEvict(value = "region", allEntries = true)
	public void sync() {
		districtSyncCron.sync();
	}

	/**
	 * Copies only the name, parent and order number from the DTO; the id is never taken from it.
	 */
	private void copyProperties(RegionDTO dto, Region entity) {
		// The version is read before the setters run and restored afterwards, so this copy leaves
		// it unchanged.
		Long version = entity.getVersion();
		entity.setRegionName(dto.getRegionName());
		entity.setParentId(dto.getParentId());
		entity.setOrderNum(dto.getOrderNum());
		entity.setVersion(version);
	}

	protected Region findOne0(Long regionId) {
		// Ids that NumberHelper.greaterZero does not accept are rejected without querying the
		// service.
		if (!NumberHelper.greaterZero(regionId)) {
			throw new RegionIdInvalidException();
		}
		// An id that passes the check but has no stored row raises RegionInvalidException.
		return service.selectByIdOptional(regionId).orElseThrow(RegionInvalidException::new);
	}
}
