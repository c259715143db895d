/*
 * Menu service contract that combines the base service and batch-save service for Menu entities,
 * parameterised by MenuSearchParams, and caps menu key length at 100.
 */
package net.miderix.cloud.user.service.service;

import net.miderix.cloud.server.service.BaseBatchSaveService;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.user.core.searchparams.MenuSearchParams;
import net.miderix.cloud.user.service.entity.Menu;

/**
 * 菜单相关service.
 *
 */
public interface MenuService extends BaseService<Menu, String, MenuSearchParams>, BaseBatchSaveService<Menu, MenuSearchParams> {

    /** 菜单key最大长度. */
    int MENU_KEY_MAX_LENGTH = 100;

    /**
     * Supplied as a default, so implementations inherit the Menu class without overriding it.
     */
    @Override
    default Class<Menu> getEntityClass() {
        return Menu.class;
    }

}
