/*
 * Maps one article to one category as a row of article_category_mapping, holding only the two ids;
 * the empty constructor leaves both null.
 */
package net.miderix.cloud.article.service.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 文章分类映射实体
 *
 */
@Data
@TableName("article_category_mapping")
public class ArticleCategoryMapping {

    /**
     * 文章编号
     */
    private Long articleId;

    /**
     * 文章分类编号
     */
    private Long articleCategoryId;

    /**
     * 构造函数
     */
    public ArticleCategoryMapping() {
    }

    /**
     * 构造函数
     *
     * @param articleId 文章编号
     * @param articleCategoryId 文章分类编号
     */
    public ArticleCategoryMapping(Long articleId, Long articleCategoryId) {
        // Stores both ids as given, without null checks.
        this.articleId = articleId;
        this.articleCategoryId = articleCategoryId;
    }
}
