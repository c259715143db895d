/*
 * Stores article settings as key-value rows, with the config key as the row id. Reads come back as
 * maps built by toMap, a save validates the whole input map before a single replaceInsertList
 * call, and deletes go by a batch of ids.
 */
package net.miderix.cloud.article.service.service.impl;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.miderix.cloud.article.core.searchparams.ArticleConfigSearchParams;
import net.miderix.cloud.article.service.entity.ArticleConfig;
import net.miderix.cloud.article.service.mapper.ArticleConfigMapper;
import net.miderix.cloud.article.service.service.ArticleConfigService;
import net.miderix.cloud.searchparams.mybatisplus.QueryWrapperBuilder;
import net.miderix.commons.collection.CollectionUtil;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;

/**
 * 文章配置Service实现 (保存为按key覆盖写入).
 */
@Service
public class ArticleConfigServiceImpl implements ArticleConfigService {

	private final ArticleConfigMapper mapper;

	public ArticleConfigServiceImpl(ArticleConfigMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	@Nullable
	public String findOne(String key) {
		ArticleConfig config = mapper.selectById(key);
		return config == null ? null : config.getConfigValue();
	}

	@Override
	public Map<String, String> findMap(Collection<String> keys) {
		// An empty key set gets an empty map at once, without a query.
		if (keys.isEmpty()) {
			return new LinkedHashMap<>();
		}
		ArticleConfigSearchParams searchParams = new ArticleConfigSearchParams();
		searchParams.setConfigKeys(keys);
		return toMap(mapper.selectList(QueryWrapperBuilder.build(searchParams, false)));
	}

	@Override
	public Map<String, String> findAll() {
		// A null wrapper puts no condition on the query, so every stored setting is returned.
		return toMap(mapper.selectList(null));
	}

	@Override
	public void save(Map<String, String> configs) {
		// Every entry is checked inside the stream before anything is written, so one bad key or
		// value refuses the whole map and none of it is stored.
		List<ArticleConfig> list = configs.entrySet().stream().map(entry -> {
			if (StringUtils.isBlank(entry.getKey()) || entry.getKey().length() > KEY_MAX_LENGTH) {
				throw new ApplicationException("配置key不能为空且长度不能超过" + KEY_MAX_LENGTH + "个字符");
			}
			// A null value is stored as an empty string, so {audit=null} saves audit as "".
			String value = StringUtils.defaultString(entry.getValue());
			if (value.length() > VALUE_MAX_LENGTH) {
				throw new ApplicationException("配置值长度不能超过" + VALUE_MAX_LENGTH + "个字符");
			}
			return new ArticleConfig(entry.getKey(), value);
		}).collect(Collectors.toList());
		if (!list.isEmpty()) {
			mapper.replaceInsertList(list);
		}
	}

	@Override
	public void delete(Collection<String> keys) {
		// An empty key set sends no delete.
		if (!keys.isEmpty()) {
			mapper.deleteBatchIds(keys);
		}
	}

	private static Map<String, String> toMap(List<ArticleConfig> configs) {
		return CollectionUtil.toMap(configs, ArticleConfig::getConfigKey, ArticleConfig::getConfigValue);
	}
}
