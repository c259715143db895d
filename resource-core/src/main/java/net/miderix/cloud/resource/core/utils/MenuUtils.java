/*
 * Turns flat menu lists into a parent-linked tree under the "Root" key and prepares an import
 * preview. The preview merges imported items into the existing menus, then prunes entries whose
 * parent cannot be found. The caller's DTOs are mutated rather than copied.
 */
package net.miderix.cloud.resource.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miderix.cloud.commons.Constants;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.commons.collection.CollectionUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜单相关工具类
 *
 */
public class MenuUtils {

	private MenuUtils() {
	}

	/**
	 * 转树
	 *
	 * @param data
	 *            未处理的菜单
	 * @return 已处理的菜单
	 */
	public static Collection<MenuDTO> tree(Collection<MenuDTO> data) {

		if (CollectionUtil.isEmpty(data)) {
			return Collections.emptyList();
		}

		Map<String, MenuDTO> map = CollectionUtil.toMap(data, MenuDTO::getMenuKey);

		Map<String, List<MenuDTO>> childrenMap = CollectionUtil.group(data, MenuDTO::getParentKey);

		// Top-level menus carry "Root" as their parent key.
		List<MenuDTO> tops = childrenMap.get("Root");
		if (CollectionUtil.isEmpty(tops)) {
			return Collections.emptyList();
		}

		childrenMap.forEach((parentId, list) -> {
			// The root group is sorted here as well, because tops is the same list object.
			Collections.sort(list);
			MenuDTO parent = map.get(parentId);
			if (parent != null) {
				parent.setChildren(list);
			}
		});
		return tops;
	}

	/**
	 * 导入预览
	 *
	 * @param imports
	 *            导入数据
	 * @param menus
	 *            现有所有数据
	 * @return 已处理的菜单
	 */
	public static Collection<MenuDTO> importPreview(Collection<MenuDTO> imports, Collection<MenuDTO> menus) {

		// Sized for the worst case, where every import is new.
		Map<String, MenuDTO> menuKeyMap = new HashMap<>(menus.size() + imports.size());

		// 放置已经存在的数据
		for (MenuDTO menu : menus) {
			// Existing entries are flagged as not new before any import can be compared against
			// them.
			menu.setNewMenuItem(false);
			menuKeyMap.put(menu.getMenuKey(), menu);
		}

		// 放置导入的数据
		for (MenuDTO importItem : imports) {
			String menuKey = StringUtils.trimToNull(importItem.getMenuKey());

			// Blank keys, or keys equal to "Root", would break parent lookup, so such rows are
			// skipped.
			if (menuKey == null || "Root".equals(menuKey)) {
				// menuKey为空或与根节点相同丢弃
				continue;
			}

			importItem.setMenuKey(menuKey);
			String parentKey = StringUtils.trimToNull(importItem.getParentKey());
			// parentKey为空纠正为根节点
			importItem.setParentKey(parentKey == null ? "Root" : parentKey);
			// 设置为导入的数据
			importItem.setNewMenuItem(true);

			// 设置默认排序号
			importItem.setOrderNum(Constants.DEFAULT_ORDER_NUM);

			// An existing menu with the same key wins over the import. Among duplicate imports,
			// the first one is kept, although later duplicates have still been trimmed and flagged
			// above.
			if (!menuKeyMap.containsKey(menuKey)) {
				menuKeyMap.put(menuKey, importItem);
			}
		}

		Collection<String> deleteKeys = new ArrayList<>(imports.size());
		// Repeated until nothing is removed, so children of a removed entry go too.
		do {
			deleteKeys.clear();
			// 清理父节点既非根节点也不存在的数据
			for (MenuDTO menu : menuKeyMap.values()) {
				String parentKey = menu.getParentKey();
				// Entries whose parents form a cycle stay, because each parent key is present in
				// the map.
				if ("Root".equals(parentKey) || menuKeyMap.containsKey(parentKey)) {
					continue;
				}
				deleteKeys.add(menu.getMenuKey());
			}

			for (String key : deleteKeys) {
				menuKeyMap.remove(key);
			}
		} while (!deleteKeys.isEmpty());

		// This is an unordered HashMap view, flat rather than nested; pass it to tree() to nest
		// it.
		return menuKeyMap.values();
	}
}
