package net.miderix.cloud.region.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import net.miderix.cloud.region.core.entity.GeocoderResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * search api.
 *
 */
public interface SearchApi {

	/**
	 * 查询正地理编码结果.
	 *
	 * @param address
	 *            结构化地址信息
	 * @return 查询结果
	 */
	@Operation(description = "查询正地理编码结果")
	@GetMapping("/geocoder")
	GeocoderResult geocoder(
			@Parameter(description = "结构化地址信息", required = true) @RequestParam("address") String address);
}
