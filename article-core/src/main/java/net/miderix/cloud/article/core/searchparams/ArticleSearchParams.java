/*
 * Collects the filter and sort options for article queries; field annotations describe how each
 * value becomes a query condition. Most fields carry no search annotation. @Column and
 * @SearchModel reshape others: articleIds maps to articleId with IN, titleLike maps to title with
 * LIKE, and planPublishTimeEndWith maps to planPublishTime as an inclusive upper bound.
 * queryCategory is marked IGNORE, so it is not a column condition. The three OrderByType fields
 * each name a column through @Column and carry an @OrderByIndex that ranks them for sorting, on
 * top of what OrderlySearchParams provides.
 */
package net.miderix.cloud.article.core.searchparams;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.LocalDateTime;
import java.util.Collection;

import net.miderix.cloud.article.core.enums.AuditStatus;
import net.miderix.cloud.article.core.enums.PublishType;
import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderByIndex;
import net.miderix.cloud.searchparams.OrderByType;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 文章搜索参数.
 */
@Schema(name = "ArticleSearchParams", description = "文章搜索参数")
public class ArticleSearchParams extends OrderlySearchParams {

    @Schema(description = "文章ID")
    private Long articleId;

    /**
     * Points at the articleId column with IN, so {5, 9} matches articles 5 and 9.
     */
    @Schema(description = "文章ID列表")
    @Column(name = "articleId")
    @SearchModel(SearchModelType.IN)
    private Collection<Long> articleIds;

    @Schema(description = "唯一key")
    private String uniqueKey;

    @Schema(description = "文章分类ID")
    private Long articleCategoryId;

    @Schema(description = "文章分类类型")
    private String articleCategoryType;

    /**
     * LIKE on the title column; no wildcard is added here, and the stored string is the raw
     * keyword passed to the setter.
     */
    @Schema(description = "标题关键字")
    @SearchModel(SearchModelType.LIKE)
    @Column(name = "title")
    private String titleLike;

    /**
     * Boolean wrapper, like published, alwaysRedirect and hasAttachment, so null (not given)
     * differs from false.
     */
    @Schema(description = "是否有封面")
    private Boolean hasCoverUrl;

    @Schema(description = "已发布标志")
    private Boolean published;

    @Schema(description = "总是跳转标志")
    private Boolean alwaysRedirect;

    /**
     * Enum-typed, so a value must be one of the PublishType constants; auditStatus below works the
     * same way with AuditStatus.
     */
    @Schema(description = "发布方式")
    private PublishType publishType;

    /**
     * Hidden from the API schema and ignored by Jackson, so clients cannot send it; it is set
     * through setPlanPublishTimeEndWith. LESS_THAN_OR_EQUAL_TO on planPublishTime makes it an
     * inclusive upper bound: with 10:00 set, a plan time of 10:00 or 09:59 matches but 10:01 does
     * not.
     */
    @Schema(hidden = true)
    @SearchModel(SearchModelType.LESS_THAN_OR_EQUAL_TO)
    @Column(name = "planPublishTime")
    @JsonIgnore
    private LocalDateTime planPublishTimeEndWith;

    @Schema(description = "包含附件标志")
    private Boolean hasAttachment;

    @Schema(description = "审核状态")
    private AuditStatus auditStatus;

    /**
     * The IGNORE model keeps this flag out of the column conditions; it travels with the
     * parameters and is read through getQueryCategory.
     */
    @Schema(description = "查询分类信息")
    @SearchModel(SearchModelType.IGNORE)
    private Boolean queryCategory;

    @Schema(description = "发布时间排序方式")
    @Column(name = "releaseTime")
    @OrderByIndex(1)
    private OrderByType releaseTimeOrderByType;

    /**
     * Index 2 places createTime between releaseTime and updateTime when more than one sort field
     * is set.
     */
    @Schema(description = "新建时间排序方式")
    @Column(name = "createTime")
    @OrderByIndex(2)
    private OrderByType createTimeOrderByType;

    /**
     * Index 3 is the highest of the three, so updateTime takes the last position among them.
     */
    @Schema(description = "更新时间排序方式")
    @Column(name = "updateTime")
    @OrderByIndex(3)
    private OrderByType updateTimeOrderByType;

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
        // Keeps the caller's collection itself, not a copy.
        this.articleIds = articleIds;
    }

    /**
     * 设置唯一key.
     *
     * @param uniqueKey
     *         唯一key
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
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
     * 设置文章分类类型.
     *
     * @param articleCategoryType
     *         文章分类类型
     */
    public void setArticleCategoryType(String articleCategoryType) {
        this.articleCategoryType = articleCategoryType;
    }

    /**
     * 设置标题关键字.
     *
     * @param titleLike
     *         标题关键字
     */
    public void setTitleLike(String titleLike) {
        this.titleLike = titleLike;
    }

    /**
     * 设置是否有封面.
     *
     * @param hasCoverUrl
     *         是否有封面
     */
    public void setHasCoverUrl(Boolean hasCoverUrl) {
        this.hasCoverUrl = hasCoverUrl;
    }

    /**
     * 设置已发布标志.
     *
     * @param published
     *         已发布标志
     */
    public void setPublished(Boolean published) {
        this.published = published;
    }

    /**
     * 设置总是跳转标志.
     *
     * @param alwaysRedirect
     *         总是跳转标志
     */
    public void setAlwaysRedirect(Boolean alwaysRedirect) {
        this.alwaysRedirect = alwaysRedirect;
    }

    /**
     * 设置发布方式.
     *
     * @param publishType
     *         发布方式
     */
    public void setPublishType(PublishType publishType) {
        this.publishType = publishType;
    }

    /**
     * 设置计划发布时间上限.
     *
     * @param planPublishTimeEndWith
     *         计划发布时间上限
     */
    @JsonIgnore
    public void setPlanPublishTimeEndWith(LocalDateTime planPublishTimeEndWith) {
        // @JsonIgnore on the setter matches the field, so Jackson does not use this setter for
        // input either.
        this.planPublishTimeEndWith = planPublishTimeEndWith;
    }

    /**
     * 设置包含附件标志.
     *
     * @param hasAttachment
     *         包含附件标志
     */
    public void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    /**
     * 设置审核状态.
     *
     * @param auditStatus
     *         审核状态
     */
    public void setAuditStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * 设置查询分类信息.
     *
     * @param queryCategory
     *         查询分类信息
     */
    public void setQueryCategory(Boolean queryCategory) {
        this.queryCategory = queryCategory;
    }

    /**
     * 设置发布时间排序方式.
     *
     * @param releaseTimeOrderByType
     *         发布时间排序方式
     */
    public void setReleaseTimeOrderByType(OrderByType releaseTimeOrderByType) {
        this.releaseTimeOrderByType = releaseTimeOrderByType;
    }

    /**
     * 设置新建时间排序方式.
     *
     * @param createTimeOrderByType
     *         新建时间排序方式
     */
    public void setCreateTimeOrderByType(OrderByType createTimeOrderByType) {
        this.createTimeOrderByType = createTimeOrderByType;
    }

    /**
     * 设置更新时间排序方式.
     *
     * @param updateTimeOrderByType
     *         更新时间排序方式
     */
    public void setUpdateTimeOrderByType(OrderByType updateTimeOrderByType) {
        this.updateTimeOrderByType = updateTimeOrderByType;
    }

    /**
     * 获取文章ID.
     *
     * @return 文章ID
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
     * 获取唯一key.
     *
     * @return 唯一key
     */
    public String getUniqueKey() {
        return uniqueKey;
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
     * 获取文章分类类型.
     *
     * @return 文章分类类型
     */
    public String getArticleCategoryType() {
        return articleCategoryType;
    }

    /**
     * 获取标题关键字.
     *
     * @return 标题关键字
     */
    public String getTitleLike() {
        return titleLike;
    }

    /**
     * 获取是否有封面.
     *
     * @return 是否有封面
     */
    public Boolean getHasCoverUrl() {
        return hasCoverUrl;
    }

    /**
     * 获取已发布标志.
     *
     * @return 已发布标志
     */
    public Boolean getPublished() {
        return published;
    }

    /**
     * 获取总是跳转标志.
     *
     * @return 总是跳转标志
     */
    public Boolean getAlwaysRedirect() {
        return alwaysRedirect;
    }

    /**
     * 获取发布方式.
     *
     * @return 发布方式
     */
    public PublishType getPublishType() {
        return publishType;
    }

    /**
     * 获取计划发布时间上限.
     *
     * @return 计划发布时间上限
     */
    public LocalDateTime getPlanPublishTimeEndWith() {
        return planPublishTimeEndWith;
    }

    /**
     * 获取包含附件标志.
     *
     * @return 包含附件标志
     */
    public Boolean getHasAttachment() {
        return hasAttachment;
    }

    /**
     * 获取审核状态.
     *
     * @return 审核状态
     */
    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    /**
     * 获取查询分类信息.
     *
     * @return 查询分类信息
     */
    public Boolean getQueryCategory() {
        return queryCategory;
    }

    /**
     * 获取发布时间排序方式.
     *
     * @return 发布时间排序方式
     */
    public OrderByType getReleaseTimeOrderByType() {
        return releaseTimeOrderByType;
    }

    /**
     * 获取新建时间排序方式.
     *
     * @return 新建时间排序方式
     */
    public OrderByType getCreateTimeOrderByType() {
        return createTimeOrderByType;
    }

    /**
     * 获取更新时间排序方式.
     *
     * @return 更新时间排序方式
     */
    public OrderByType getUpdateTimeOrderByType() {
        return updateTimeOrderByType;
    }
}
