/*
 * Serves menus as a tree through a default method, so implementations get it without writing any
 * code.
 */
package net.miderix.cloud.resource.core.api;

import io.swagger.v3.oas.annotations.Operation;

import java.util.Collection;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.commons.util.TreeUtils;
import net.miderix.cloud.resource.core.ResourceConstants;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;

import org.springframework.web.bind.annotation.GetMapping;

/**
 * 菜单接口.
 *
 */
public interface MenuApi extends Api<MenuDTO, String, MenuSearchParams> {
    /**
     * 获取树状菜单结构.
     *
     * @return 树状菜单结构.
     */
    @Operation(summary = "获取树状菜单结构")
    @GetMapping(value = "/tree")
    default Collection<MenuDTO> tree() {
        // An empty MenuSearchParams loads every menu, and the flat list is assembled under the
        // "Root" key, matching MenuDTO nodes by menuKey and parentKey.
        return TreeUtils.tree(selectList(new MenuSearchParams()), ResourceConstants.MENU_ROOT_KEY);
    }
}
