/*
 * Holds filters for looking up article configuration entries by key. configKey gives one key, and
 * configKeys gives several at once through an IN model mapped onto the same configKey column.
 * Setters and getters pass values through unchanged.
 */
package net.miderix.cloud.article.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 文章配置搜索参数.
 */
@Schema(name = "ArticleConfigSearchParams", description = "文章配置搜索参数")
public class ArticleConfigSearchParams implements SearchParams {

    @Schema(description = "配置key")
    private String configKey;

    /**
     * IN compares whole keys, so {"a", "b"} selects entries whose configKey is exactly "a" or "b".
     */
    @Schema(description = "配置key列表")
    @Column(name = "configKey")
    @SearchModel(SearchModelType.IN)
    private Collection<String> configKeys;

    /**
     * 设置配置key.
     *
     * @param configKey
     *         配置key
     */
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * 设置配置key列表.
     *
     * @param configKeys
     *         配置key列表
     */
    public void setConfigKeys(Collection<String> configKeys) {
        this.configKeys = configKeys;
    }

    /**
     * 获取配置key.
     *
     * @return 配置key
     */
    public String getConfigKey() {
        return configKey;
    }

    /**
     * 获取配置key列表.
     *
     * @return 配置key列表
     */
    public Collection<String> getConfigKeys() {
        return configKeys;
    }
}
