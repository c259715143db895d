package net.miderix.cloud.region.core.api;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import net.miderix.cloud.region.core.domain.IpQueryResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * ip api.
 *
 */
public interface IpApi {

	/**
	 * 查询指定ip地址的地理位置信息.
	 *
	 * @param ip
	 *            ip
	 * @return 地理位置信息
	 */
	@Operation(description = "查询指定ip地址的地理位置信息")
	@GetMapping("/{ip}")
	IpQueryResult query(@Parameter(description = "IP地址", required = true) @PathVariable("ip") String ip);
}
