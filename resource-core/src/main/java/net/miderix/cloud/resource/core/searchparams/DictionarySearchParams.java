/*
 * Holds dictionary query criteria for the searchparams library and extends OrderlySearchParams.
 * Code, parent code and name each have a plain field plus a second field that @Column maps onto
 * the same column: IN for the two code lists and LIKE for the name keyword. Fields without
 * @SearchModel, enabled among them, get the library's default model. rootDictionaryCode instead
 * carries a custom SQL fragment that looks in resource_dictionary_parents rather than at a column
 * of the dictionary itself.
 */
package net.miderix.cloud.resource.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 字典搜索参数
 *
 */
@Schema(name = "DictionarySearchParams", description = "字典搜索参数")
public class DictionarySearchParams extends OrderlySearchParams {

    /**
     * 字典编码
     */
    @Schema(description = "字典编码")
    private String dictionaryCode;

    /**
     * 字典编码列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "dictionaryCode")
    @Schema(description = "字典编码列表")
    private Collection<String> dictionaryCodes;

    /**
     * 上级字典编码
     */
    @Schema(description = "上级字典编码")
    private String parentDictionaryCode;

    /**
     * 上级字典编码列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "parentDictionaryCode")
    @Schema(description = "上级字典编码列表")
    private Collection<String> parentDictionaryCodes;

    /**
     * 字典名称
     */
    @Schema(description = "字典名称")
    private String dictionaryName;

    /**
     * 字典名称关键字
     */
    @SearchModel(SearchModelType.LIKE)
    @Column(name = "dictionaryName")
    @Schema(description = "字典名称关键字")
    private String dictionaryNameLike;

    /**
     * 是否启用
     */
    @Schema(description = "是否启用")
    private Boolean enabled;

    /**
     * 根字典编码
     */
    @SearchModel(
            value = SearchModelType.CUSTOM_SQL,
            sql = "`dictionaryCode` IN (SELECT DISTINCT `dictionaryCode` FROM `resource_dictionary_parents` WHERE `parentDictionaryCode` = ?)")
    @Schema(description = "根字典编码")
    private String rootDictionaryCode;

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    /**
     * Stored by reference, so a caller that keeps changing the collection after setting it also
     * changes what getDictionaryCodes returns.
     */
    public void setDictionaryCodes(Collection<String> dictionaryCodes) {
        this.dictionaryCodes = dictionaryCodes;
    }

    public void setParentDictionaryCode(String parentDictionaryCode) {
        this.parentDictionaryCode = parentDictionaryCode;
    }

    /**
     * Applies IN to the dictionary's own parentDictionaryCode column, so it tests the value stored
     * on each dictionary. The rootDictionaryCode lookup goes through another table instead.
     */
    public void setParentDictionaryCodes(Collection<String> parentDictionaryCodes) {
        this.parentDictionaryCodes = parentDictionaryCodes;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    /**
     * Feeds the LIKE search on column dictionaryName. Any wildcard handling is left to the
     * searchparams library.
     */
    public void setDictionaryNameLike(String dictionaryNameLike) {
        this.dictionaryNameLike = dictionaryNameLike;
    }

    /**
     * Boxed so that null can stand for no enabled filter value.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The field's custom SQL has one ? for this code. It keeps dictionaries whose dictionaryCode
     * appears in resource_dictionary_parents on a row whose parentDictionaryCode equals it, and
     * DISTINCT collapses a code listed there more than once. For example, with rows pairing X with
     * R and Y with R, a root of R keeps X and Y even if their own parentDictionaryCode is
     * something else.
     */
    public void setRootDictionaryCode(String rootDictionaryCode) {
        this.rootDictionaryCode = rootDictionaryCode;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public Collection<String> getDictionaryCodes() {
        return dictionaryCodes;
    }

    public String getParentDictionaryCode() {
        return parentDictionaryCode;
    }

    public Collection<String> getParentDictionaryCodes() {
        return parentDictionaryCodes;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public String getDictionaryNameLike() {
        return dictionaryNameLike;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getRootDictionaryCode() {
        return rootDictionaryCode;
    }
}
