/*
 * Exposes HTTP endpoints that read and save article configuration as string key-value pairs, with
 * storage delegated to ArticleConfigService. Reads return every entry when no keys are sent, and
 * saves are permission-checked and logged.
 */
package net.miderix.cloud.article.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Collection;
import java.util.Map;

import net.miderix.cloud.article.service.service.ArticleConfigService;
import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.user.auth.annotation.HasPermission;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文章配置
 *
 */
@Tag(name = "文章配置")
@RestController("/user/articleConfig")
@RequestMapping("/user/articleConfig")
public class ArticleConfigController {

	private final ArticleConfigService configService;

	public ArticleConfigController(ArticleConfigService configService) {
		this.configService = configService;
	}

	/**
	 * 查询配置
	 *
	 * @param keys
	 *            配置key
	 * @return 配置数据
	 */
	@Operation(summary = "查询配置", security = @SecurityRequirement(name = "Authorization"))
	@PostMapping
	public Map<String, String> findMap(@RequestBody(required = false) Collection<String> keys) {
		// The body is optional, so a missing body arrives as null; both null and an empty key list
		// fall back to returning the whole configuration.
		if (keys == null || keys.isEmpty()) {
			return configService.findAll();
		} else {
			return configService.findMap(keys);
		}
	}

	/**
	 * 保存
	 *
	 * @param configs
	 *            配置map
	 * @return 配置map
	 */
	@Log("保存文章配置")
	@HasPermission("hasKey(ARTICLE_CONFIG_MANAGER)")
	@Operation(summary = "保存配置", security = @SecurityRequirement(name = "Authorization"))
	@PostMapping("/save")
	public Map<String, String> save(@RequestBody Map<String, String> configs) {
		// Re-reading after saving makes the response show what the service actually stored for the
		// submitted keys, rather than echoing the request back.
		configService.save(configs);
		return configService.findMap(configs.keySet());
	}

}
