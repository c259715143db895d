/*
 * Filters user-tag mappings by a single openId or tag ID, or by collections of them.
 */
package net.miderix.cloud.wx.service.searchparams;

import java.util.Collection;

import lombok.Data;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 用户标签关联搜索参数.
 */
@Data
public class UserTagMappingSearchParams implements SearchParams {

    private String openId;

    /**
     * Matches the openId column with IN, to select the mappings of several users at once.
     */
    @Column(name = "openId")
    @SearchModel(SearchModelType.IN)
    private Collection<String> openIds;

    /**
     * Tag deletion sets only this field, which removes every mapping of that tag.
     */
    private Long tagId;

    @Column(name = "tagId")
    @SearchModel(SearchModelType.IN)
    private Collection<Long> tagIds;
}
