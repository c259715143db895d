/*
 * Holds code-rule query criteria, annotated for the searchparams library, and extends
 * OrderlySearchParams. Key and name each come as a plain field plus a second field that @Column
 * points at the same column: codeRuleKeys uses IN and codeRuleNameLike uses LIKE. Fields without
 * @SearchModel, enabled among them, get whatever model the library applies by default. The
 * accessors only assign and return, so a criterion the caller never sets stays null.
 */
package net.miderix.cloud.resource.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 编码规则搜索参数
 *
 */
@Schema(name = "CodeRuleSearchParams", description = "编码规则搜索参数")
public class CodeRuleSearchParams extends OrderlySearchParams {

    /**
     * 编码规则KEY
     */
    @Schema(description = "编码规则KEY")
    private String codeRuleKey;

    /**
     * 编码规则KEY列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "codeRuleKey")
    @Schema(description = "编码规则KEY列表")
    private Collection<String> codeRuleKeys;

    /**
     * 编码规则名称
     */
    @Schema(description = "编码规则名称")
    private String codeRuleName;

    /**
     * 编码规则名称关键字
     */
    @SearchModel(SearchModelType.LIKE)
    @Column(name = "codeRuleName")
    @Schema(description = "编码规则名称关键字")
    private String codeRuleNameLike;

    /**
     * 是否启用
     */
    @Schema(description = "是否启用")
    private Boolean enabled;

    public void setCodeRuleKey(String codeRuleKey) {
        this.codeRuleKey = codeRuleKey;
    }

    /**
     * The collection is stored as given, not copied, so changes the caller makes to it afterwards
     * are visible through getCodeRuleKeys.
     */
    public void setCodeRuleKeys(Collection<String> codeRuleKeys) {
        this.codeRuleKeys = codeRuleKeys;
    }

    public void setCodeRuleName(String codeRuleName) {
        this.codeRuleName = codeRuleName;
    }

    /**
     * The value feeds the LIKE search on column codeRuleName. Whether wildcards are added around
     * it is up to the searchparams library.
     */
    public void setCodeRuleNameLike(String codeRuleNameLike) {
        this.codeRuleNameLike = codeRuleNameLike;
    }

    /**
     * The boxed Boolean lets the flag stay null when the caller sets nothing, which is distinct
     * from true or false.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCodeRuleKey() {
        return codeRuleKey;
    }

    public Collection<String> getCodeRuleKeys() {
        return codeRuleKeys;
    }

    public String getCodeRuleName() {
        return codeRuleName;
    }

    public String getCodeRuleNameLike() {
        return codeRuleNameLike;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
