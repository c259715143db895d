package net.miderix.cloud.article.service.service;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import org.springframework.lang.Nullable;

/**
 * 博客配置Service.
 *
 */
public interface ArticleConfigService {

	/** 配置key最大长度. */
	int KEY_MAX_LENGTH = 100;

	/** 配置value最大长度. */
	int VALUE_MAX_LENGTH = 255;

	/**
	 * 获取指定key配置的值.
	 *
	 * @param key
	 *            key
	 * @return value
	 */
	@Nullable
	String findOne(String key);

	/**
	 * 判断指定key的value是否与传入值一致.
	 *
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * @return 是否一致
	 */
	default boolean match(String key, String value) {
		// Null-tolerant comparison: a null value matches a key whose lookup returns null.
		return Objects.equals(value, findOne(key));
	}

	/**
	 * 获取一组key对应的配置的值.
	 *
	 * @param keys
	 *            key组
	 * @return 配置的值
	 */
	Map<String, String> findMap(Collection<String> keys);

	/**
	 * 获取一组key对应的配置的值.
	 *
	 * @param keys
	 *            key组
	 * @return 配置的值
	 */
	default Map<String, String> findMap(String... keys) {
		// Varargs form of the collection overload; calling it with no keys passes an empty list.
		return findMap(Arrays.asList(keys));
	}

	/**
	 * 获取全部key对应的配置的值.
	 *
	 * @return 配置的值
	 */
	Map<String, String> findAll();

	/**
	 * 保存配置.
	 *
	 * @param configs
	 *            被保存的配置列表
	 */
	void save(Map<String, String> configs);

	/**
	 * 删除配置.
	 *
	 * @param keys
	 *            需要删除配置的key
	 */
	void delete(Collection<String> keys);

	/**
	 * 删除配置.
	 *
	 * @param keys
	 *            需要删除配置的key
	 */
	default void delete(String... keys) {
		// Varargs form of the collection overload.
		delete(Arrays.asList(keys));
	}

}
