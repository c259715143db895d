/*
 * Holds menu query criteria for the searchparams library and extends OrderlySearchParams. Key,
 * parent key and domain each have a plain field plus a list field that @Column maps to the same
 * column with IN. module and hidden have only a single field, and no field uses LIKE, so there is
 * no keyword search here. Fields without @SearchModel get the library's default model, and unset
 * fields stay null.
 */
package net.miderix.cloud.resource.core.searchparams;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

/**
 * 菜单搜索参数
 *
 */
@Schema(name = "MenuSearchParams", description = "菜单搜索参数")
public class MenuSearchParams extends OrderlySearchParams {

    /**
     * 菜单Key
     */
    @Schema(description = "菜单Key")
    private String menuKey;

    /**
     * 菜单Key列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "menuKey")
    @Schema(description = "菜单Key列表")
    private Collection<String> menuKeys;

    /**
     * 上级Key
     */
    @Schema(description = "上级Key")
    private String parentKey;

    /**
     * 上级Key列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "parentKey")
    @Schema(description = "上级Key列表")
    private Collection<String> parentKeys;

    /**
     * 域
     */
    @Schema(description = "域")
    private String domain;

    /**
     * 域列表
     */
    @SearchModel(SearchModelType.IN)
    @Column(name = "domain")
    @Schema(description = "域列表")
    private Collection<String> domains;

    /**
     * 模块
     */
    @Schema(description = "模块")
    private String module;

    /**
     * 是否隐藏
     */
    @Schema(description = "是否隐藏")
    private Boolean hidden;

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    /**
     * Kept by reference, not copied, so later changes to the caller's collection show through
     * getMenuKeys.
     */
    public void setMenuKeys(Collection<String> menuKeys) {
        this.menuKeys = menuKeys;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    /**
     * Filters with IN on column parentKey, so one query can gather menus under several parent keys
     * at once.
     */
    public void setParentKeys(Collection<String> parentKeys) {
        this.parentKeys = parentKeys;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Like the other lists, this is an IN on column domain. menuKey, parentKey and domain are the
     * only criteria that have both a single and a list form.
     */
    public void setDomains(Collection<String> domains) {
        this.domains = domains;
    }

    /**
     * module has no list or keyword counterpart, so only one module can be given per search.
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Boxed Boolean, so the hidden filter can be left null rather than forced to true or false.
     */
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public Collection<String> getMenuKeys() {
        return menuKeys;
    }

    public String getParentKey() {
        return parentKey;
    }

    public Collection<String> getParentKeys() {
        return parentKeys;
    }

    public String getDomain() {
        return domain;
    }

    public Collection<String> getDomains() {
        return domains;
    }

    public String getModule() {
        return module;
    }

    public Boolean getHidden() {
        return hidden;
    }
}
