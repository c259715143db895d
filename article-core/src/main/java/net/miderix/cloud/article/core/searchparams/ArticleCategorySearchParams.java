/*
 * Carries optional filters for article-category queries, and inherits ordering support from
 * OrderlySearchParams. The single-value fields carry no search annotations. Beside them sits an ID
 * collection that @Column redirects to the articleCategoryId column with an IN model. Values are
 * stored as given, with no checks or copies.
 */
package net.miderix.cloud.article.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 文章分类搜索参数.
 */
@Schema(name = "ArticleCategorySearchParams", description = "文章分类搜索参数")
public class ArticleCategorySearchParams extends OrderlySearchParams {

    @Schema(description = "文章分类ID")
    private Long articleCategoryId;

    @Schema(description = "文章分类ID集合")
    @SearchModel(SearchModelType.IN)
    @Column(name = "articleCategoryId")
    private Collection<Long> articleCategoryIds;

    @Schema(description = "文章分类类型")
    private String articleCategoryType;

    /**
     * A single Long, so one search filters by one parent; unlike the category ID, there is no
     * collection form.
     */
    @Schema(description = "上级ID")
    private Long parentId;

    /**
     * Boolean wrapper rather than boolean, so null, meaning no value given, stays distinct from
     * false; display below follows the same pattern.
     */
    @Schema(description = "启用标志")
    private Boolean enabled;

    @Schema(description = "显示标志")
    private Boolean display;

    /**
     * 设置文章分类ID.
     *
     * @param articleCategoryId
     *         文章分类ID
     */
    public void setArticleCategoryId(Long articleCategoryId) {
        this.articleCategoryId = articleCategoryId;
    }

    /**
     * 设置文章分类ID集合.
     *
     * @param articleCategoryIds
     *         文章分类ID集合
     */
    public void setArticleCategoryIds(Collection<Long> articleCategoryIds) {
        // Stores the caller's collection without copying, so later changes the caller makes to it
        // show through getArticleCategoryIds.
        this.articleCategoryIds = articleCategoryIds;
    }

    /**
     * 设置文章分类类型.
     *
     * @param articleCategoryType
     *         文章分类类型
     */
    public void setArticleCategoryType(String articleCategoryType) {
        this.articleCategoryType = articleCategoryType;
    }

    /**
     * 设置上级ID.
     *
     * @param parentId
     *         上级ID
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * 设置启用标志.
     *
     * @param enabled
     *         启用标志
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置显示标志.
     *
     * @param display
     *         显示标志
     */
    public void setDisplay(Boolean display) {
        this.display = display;
    }

    /**
     * 获取文章分类ID.
     *
     * @return 文章分类ID
     */
    public Long getArticleCategoryId() {
        return articleCategoryId;
    }

    /**
     * 获取文章分类ID集合.
     *
     * @return 文章分类ID集合
     */
    public Collection<Long> getArticleCategoryIds() {
        return articleCategoryIds;
    }

    /**
     * 获取文章分类类型.
     *
     * @return 文章分类类型
     */
    public String getArticleCategoryType() {
        return articleCategoryType;
    }

    /**
     * 获取上级ID.
     *
     * @return 上级ID
     */
    public Long getParentId() {
        return parentId;
    }

    /**
     * 获取启用标志.
     *
     * @return 启用标志
     */
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * 获取显示标志.
     *
     * @return 显示标志
     */
    public Boolean getDisplay() {
        return display;
    }
}
