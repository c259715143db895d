/*
 * Stored menu row in resource_menu, keyed by menuKey. id and parentId expose menuKey and parentKey
 * to the generic tree base, so rows can be linked into a tree by those keys, and convert turns a
 * row into a MenuDTO.
 */
package net.miderix.cloud.resource.service.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;
import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.resource.core.domain.MenuDTO;

import org.springframework.beans.BeanUtils;

/**
 * 菜单.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("resource_menu")
public class Menu extends BaseOrderlyTreeEntity<Menu, String> implements Convert<MenuDTO> {

	@TableId("menuKey")
	private String menuKey;

	@TableField("parentKey")
	private String parentKey;

	@TableField("displayName")
	private String displayName;

	@TableField("domain")
	private String domain;

	@TableField("module")
	private String module;

	@TableField("path")
	private String path;

	@TableField("activeKey")
	private String activeKey;

	@TableField("componentPath")
	private String componentPath;

	@TableField("icon")
	private String icon;

	@TableField("iconCls")
	private String iconCls;

	@TableField("hidden")
	private Boolean hidden;

	@TableField("leaf")
	private Boolean leaf;

	@TableField("redirect")
	private Boolean redirect;

	@Override
	public String id() {
		// The tree base links nodes by this value, so it must match the parentKey that child menus
		// store.
		return menuKey;
	}

	@Override
	public String parentId() {
		return parentKey;
	}

	/**
	 * Copies the columns; the menu tree is built on the DTOs, so children are not copied.
	 */
	@Override
	public MenuDTO convert() {
		MenuDTO dto = new MenuDTO();
		// copyProperties matches properties by name, so a field renamed on only one side of Menu
		// or MenuDTO quietly stops being copied.
		BeanUtils.copyProperties(this, dto, "children");
		return dto;
	}
}
