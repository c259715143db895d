package net.miderix.cloud.server;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.commons.api.UpdateById;
import net.miderix.cloud.commons.entity.IBaseEntity;
import net.miderix.cloud.searchparams.SearchParams;

/**
 * 基础更新服务接口.
 *
 * @param <E> 实体类型
 * @param <Q> 查询条件类型
 */
public interface BaseUpdateService<E extends IBaseEntity, Q extends SearchParams> extends UpdateById<E> {

    /**
     * 根据条件更新实体.
     *
     * @param entity
     *         要更新实体
     * @param params
     *         查询条件
     * @return 是否更新成功
     */
    boolean update(E entity, Q params);

    /**
     * 批量更新实体.
     * <p>
     * 所有实体都更新成功后才会返回结果集
     *
     * @param entities
     *         要更新的实体集
     * @return 更新成功的实体结果集
     */
    default List<E> batchUpdateById(Collection<? extends E> entities) {
        // Delegates with ignoreFail set to false, so a failed update is not ignored and the result
        // list is returned only after every entity in the collection is updated by id.
        return batchUpdateById(entities, false);
    }

    /**
     * 批量更新实体.
     *
     * @param entities
     *         要更新的实体集
     * @param ignoreFail
     *         是否忽略更新失败的实体
     * @return 更新成功的实体结果集
     */
    List<E> batchUpdateById(Collection<? extends E> entities, boolean ignoreFail);
}
