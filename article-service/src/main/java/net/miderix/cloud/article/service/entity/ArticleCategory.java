package net.miderix.cloud.article.service.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.article.core.domain.ArticleCategoryDTO;
import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;

/**
 * 文章分类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("article_category")
public class ArticleCategory extends BaseOrderlyEntity<ArticleCategory> implements DefaultConvert<ArticleCategoryDTO> {

    /**
     * 文章默认分类类型
     */
    public static final String DEFAULT_ARTICLE_CATEGORY_TYPE = "general";

    /**
     * 文章分类编号
     */
    @TableId
    private Long articleCategoryId;

    /**
     * 分类名称
     */
    private String articleCategoryName;

    /**
     * 分类类型
     */
    private String articleCategoryType;

    /**
     * 封面链接
     */
    private String coverUrl;

    /**
     * 上级分类编号
     */
    @TableField(value = "parentId", updateStrategy = FieldStrategy.NEVER)
    private Long parentId;

    /**
     * 是否启用
     */
    private Boolean enabled;

    /**
     * 是否向前台显示
     */
    private Boolean display;

    /**
     * 列表页类型
     */
    private String listPageType;

    /**
     * 详情页类型
     */
    private String detailPageType;
}
