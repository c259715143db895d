/*
 * Menu entry carried as a node of an ordered tree, holding the display, routing and UI fields a
 * client needs to render it. Tree identity comes from menuKey and the parent link from parentKey,
 * so MenuApi.tree can build the hierarchy from a flat list. The flags hidden, leaf, redirect and
 * newMenuItem are Boolean wrappers, so any of them may be null when unset, and callers must handle
 * that case.
 */
package net.miderix.cloud.resource.core.domain;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;

/**
 * 菜单.
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Schema(name = "MenuDTO", description = "菜单")
public class MenuDTO extends BaseOrderlyTreeEntity<MenuDTO, String> {
    /**
     * 菜单Key.
     */
    @Schema(description = "菜单Key")
    private String menuKey;

    /**
     * 菜单显示名称.
     */
    @Schema(description = "菜单显示名称")
    private String displayName;

    /**
     * 域.
     */
    @Schema(description = "域")
    private String domain;

    /**
     * 模块.
     */
    @Schema(description = "模块")
    private String module;

    /**
     * 访问路径.
     */
    @Schema(description = "访问路径")
    private String path;

    /**
     * 激活菜单Key.
     */
    @Schema(description = "激活菜单Key")
    private String activeKey;

    /**
     * 组件路径.
     */
    @Schema(description = "组件路径")
    private String componentPath;

    /**
     * 图标.
     */
    @Schema(description = "图标")
    private String icon;

    /**
     * 图标类名.
     */
    @Schema(description = "图标类名")
    private String iconCls;

    /**
     * 是否隐藏.
     */
    @Schema(description = "是否隐藏")
    private Boolean hidden;

    /**
     * 是否展示叶节点.
     */
    @Schema(description = "是否展示叶节点")
    private Boolean leaf;

    /**
     * 重定向.
     */
    @Schema(description = "重定向")
    private Boolean redirect;

    /**
     * 上级Key.
     */
    @Schema(description = "上级Key")
    private String parentKey;

    /**
     * 新菜单项.
     */
    @Schema(description = "新菜单项")
    private Boolean newMenuItem;

    /**
     * The menu key serves as the node id, so it should be unique across all menus.
     */
    @Override
    public String id() {
        return menuKey;
    }

    /**
     * Returns parentKey, which must match another menu's menuKey or the "Root" key used by
     * MenuApi.tree.
     */
    @Override
    public String parentId() {
        return parentKey;
    }
}
