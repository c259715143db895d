package net.miderix.cloud.server;

import net.miderix.cloud.commons.api.Delete;
import net.miderix.cloud.commons.api.DeleteById;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 基础删除服务接口.
 *
 * @param <Q> 查询条件类型
 */
public interface BaseDeleteService<Q extends SearchParams> extends Delete<Q>, DeleteById {
}
