/*
 * Serves region requests under /commons/region; the autoconfigure class finds it by scanning this
 * package. The RestController value only sets the bean name, and the URL prefix comes from
 * RequestMapping.
 */
package net.miderix.cloud.region.provider.commons.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.region.provider.basic.controller.AbstractRegionController;
import net.miderix.cloud.region.service.service.RegionService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地区控制器
 *
 */
@Tag(name = "地区")
@RestController("/commons/region")
@RequestMapping("/commons/region")
public class RegionController extends AbstractRegionController {

	/**
	 * 构造方法
	 *
	 * @param regionService
	 *            地区业务对象
	 */
	public RegionController(RegionService regionService) {
		// Spring injects the RegionService bean, which is passed straight to the base controller.
		super(regionService);
	}

}
