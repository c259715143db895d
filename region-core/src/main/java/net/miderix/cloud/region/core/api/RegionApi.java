package net.miderix.cloud.region.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.util.Collection;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.core.searchparams.RegionSearchParams;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * region api.
 *
 */
public interface RegionApi extends Api<RegionDTO, Long, RegionSearchParams> {

	/**
	 * 查询下级列表.
	 *
	 * @param regionId
	 *            地区id
	 * @return 查询结果
	 */
	@Operation(description = "查询下级列表")
	@GetMapping("/{regionId}/children")
	Collection<RegionDTO> findChildren(
			@Parameter(description = "地区ID", required = true) @PathVariable("regionId") Long regionId);

	/**
	 * 查询深度列表.
	 *
	 * @param regionId
	 *            地区id
	 * @return 查询结果
	 */
	@Operation(description = "查询深度列表")
	@GetMapping("/{regionId}/depth")
	Collection<RegionDTO> findDepthList(
			@Parameter(description = "地区ID", required = true) @PathVariable("regionId") Long regionId);

	/**
	 * 查询树结构.
	 *
	 * @return 查询结果
	 */
	@Operation(description = "查询树形结构")
	@GetMapping("/tree")
	Collection<RegionDTO> getTree();
}
