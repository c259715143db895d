/*
 * Menu CRUD on the batch base service with a single added hook: after a delete, the deleted menu's
 * key is sent through MenuDeleteSendHandler.
 */
package net.miderix.cloud.resource.service.service.impl;

import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.resource.service.mapper.MenuMapper;
import net.miderix.cloud.resource.service.service.MenuService;
import net.miderix.cloud.resource.stream.provider.handlers.MenuDeleteSendHandler;
import net.miderix.cloud.server.service.impl.BaseBatchServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 菜单服务实现: a deleted menu key is announced on the stream.
 */
@Service
public class MenuServiceImpl extends BaseBatchServiceImpl<MenuMapper, Menu, String, MenuSearchParams>
		implements MenuService {

	private final MenuDeleteSendHandler deleteSendHandler;

	public MenuServiceImpl(MenuDeleteSendHandler deleteSendHandler) {
		this.deleteSendHandler = deleteSendHandler;
	}

	@Override
	protected void deleteAfter(Menu entity) {
		// Sends only the key, not the row, and only from deleteAfter, which the base service runs
		// after the delete itself.
		deleteSendHandler.send(entity.getMenuKey());
	}
}
