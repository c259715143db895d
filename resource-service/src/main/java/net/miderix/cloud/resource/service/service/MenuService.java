/*
 * Defines the menu service keyed by String, with CRUD from BaseService, batch saving from
 * BaseBatchSaveService and a maximum menu key length.
 */
package net.miderix.cloud.resource.service.service;

import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.server.service.BaseBatchSaveService;
import net.miderix.cloud.server.service.BaseService;

/**
 * 菜单服务定义.
 *
 */
public interface MenuService extends BaseService<Menu, String, MenuSearchParams>, BaseBatchSaveService<Menu, MenuSearchParams> {
    /**
     * 菜单KEY最大长度.
     */
    int MENU_KEY_MAX_LENGTH = 100;

    /**
     * Supplies Menu as the managed entity class.
     */
    @Override
    default Class<Menu> getEntityClass() {
        return Menu.class;
    }

}
