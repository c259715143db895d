package net.miderix.cloud.user.service.mapper;

import net.miderix.cloud.server.mappers.BatchMapper;
import net.miderix.cloud.user.service.entity.Menu;

/**
 * 菜单操作接口.
 *
 */
public interface MenuMapper extends BatchMapper<Menu> {
}
