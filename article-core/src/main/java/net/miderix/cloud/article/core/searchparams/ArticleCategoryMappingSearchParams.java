/*
 * Holds optional filter values for querying article-to-category mapping rows through the
 * SearchParams contract. Each criterion comes in two forms, a single ID and a collection. @Column
 * points the collection at the same column as the single ID and gives it an IN search model, so a
 * caller can match one article or category, or many. The class only stores values: setters keep
 * the caller's collection reference as given, and getters return it unchanged.
 */
package net.miderix.cloud.article.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 文章分类映射搜索参数.
 */
@Schema(name = "ArticleCategoryMappingSearchParams", description = "文章分类映射搜索参数")
public class ArticleCategoryMappingSearchParams implements SearchParams {

    @Schema(description = "文章ID")
    private Long articleId;

    /**
     * Mapped onto the articleId column rather than a column of its own name, so a set such as {3,
     * 7} selects rows whose articleId is 3 or 7.
     */
    @Schema(description = "文章ID列表")
    @Column(name = "articleId")
    @SearchModel(SearchModelType.IN)
    private Collection<Long> articleIds;

    @Schema(description = "文章分类ID")
    private Long articleCategoryId;

    /**
     * Same IN mapping as articleIds, aimed at the articleCategoryId column, e.g. {4} selects only
     * rows of category 4.
     */
    @Schema(description = "文章分类ID列表")
    @Column(name = "articleCategoryId")
    @SearchModel(SearchModelType.IN)
    private Collection<Long> articleCategoryIds;

    /**
     * 设置文章ID.
     *
     * @param articleId
     *         文章ID
     */
    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    /**
     * 设置文章ID列表.
     *
     * @param articleIds
     *         文章ID列表
     */
    public void setArticleIds(Collection<Long> articleIds) {
        this.articleIds = articleIds;
    }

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
     * 设置文章分类ID列表.
     *
     * @param articleCategoryIds
     *         文章分类ID列表
     */
    public void setArticleCategoryIds(Collection<Long> articleCategoryIds) {
        this.articleCategoryIds = articleCategoryIds;
    }

    /**
     * 获取文章ID.
     *
     * @return articleId 文章ID
     */
    public Long getArticleId() {
        return articleId;
    }

    /**
     * 获取文章ID列表.
     *
     * @return 文章ID列表
     */
    public Collection<Long> getArticleIds() {
        return articleIds;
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
     * 获取文章分类ID列表.
     *
     * @return 文章分类ID列表
     */
    public Collection<Long> getArticleCategoryIds() {
        return articleCategoryIds;
    }
}
