package net.miderix.cloud.server;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.commons.api.SaveOrUpdate;
import net.miderix.cloud.commons.entity.IBaseEntity;

/**
 * 基础保存或更新服务接口.
 *
 * @param <E> 实体类型
 */
public interface BaseSaveOrUpdateService<E extends IBaseEntity> extends SaveOrUpdate<E> {

    /**
     * 批量保存或更新实体.
     * <p>
     * 所有实体都更新或保存成功后才会返回结果集
     *
     * @param entities
     *         实体集
     * @return 保存或更新成功的结果集
     */
    default List<E> batchSaveOrUpdate(Collection<? extends E> entities) {
        // Passes false so that failures are not ignored: per the contract above, a result list
        // comes back only once every entity has been saved or updated.
        return batchSaveOrUpdate(entities, false);
    }

    /**
     * 批量保存或更新实体.
     *
     * @param entities
     *         实体集
     * @param ignoreFail
     *         是否忽略更新或保存失败的实体
     * @return 保存或更新成功的结果集
     */
    List<E> batchSaveOrUpdate(Collection<? extends E> entities, boolean ignoreFail);
}
