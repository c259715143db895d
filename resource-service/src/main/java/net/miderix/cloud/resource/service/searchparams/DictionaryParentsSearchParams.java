/*
 * Holds the filters used to find or delete dictionary parent-child relations, either by child code
 * or by parent code, given singly or as a collection.
 */
package net.miderix.cloud.resource.service.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 字典关系搜索参数.
 *
 */
@Getter
@Setter
@Schema(name = "DictionaryParentsSearchParams", description = "字典关系搜索参数")
public class DictionaryParentsSearchParams implements SearchParams {

    @Schema(description = "字典编码")
    private String dictionaryCode;

    /**
     * Bound to the dictionaryCode column and matched with IN, so several child codes are looked up
     * in one query.
     */
    @Schema(description = "字典编码列表")
    @Column(name = "dictionaryCode")
    @SearchModel(SearchModelType.IN)
    private Collection<String> dictionaryCodes;

    @Schema(description = "上级字典编码")
    private String parentDictionaryCode;

    /**
     * The same IN lookup, against the parentDictionaryCode column.
     */
    @Schema(description = "上级字典编码列表")
    @Column(name = "parentDictionaryCode")
    @SearchModel(SearchModelType.IN)
    private Collection<String> parentDictionaryCodes;

}
