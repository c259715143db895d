/*
 * Exposes menu operations under /inside/menu. It adds no endpoints of its own and relies entirely
 * on what BaseApi provides for the MenuApi contract.
 */
package net.miderix.cloud.resource.provider.inside.controller;

import io.swagger.v3.oas.annotations.tags.Tag;

import net.miderix.cloud.resource.core.api.MenuApi;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.resource.service.service.MenuService;
import net.miderix.cloud.server.api.rest.controller.BaseApi;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单
 *
 */
@RestController("/inside/menu")
@RequestMapping("/inside/menu")
@Tag(name = "菜单")
public class MenuController extends BaseApi<MenuDTO, String, MenuSearchParams, Menu, MenuService> implements MenuApi {

    /**
     * 构造方法
     *
     * @param service
     *         服务接口
     */
    public MenuController(MenuService service) {
        // BaseApi receives the MenuService here; this class keeps no reference of its own.
        super(service);
    }
}
