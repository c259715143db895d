package net.miderix.cloud.resource.service.mapper;

import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * 菜单映射.
 *
 */
public interface MenuMapper extends BatchMapper<Menu> {

}
