package net.miderix.cloud.server;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.commons.api.Insert;
import net.miderix.cloud.commons.entity.IBaseEntity;

/**
 * 基础保存服务接口.
 *
 * @param <E> 实体类型
 */
public interface BaseSaveService<E extends IBaseEntity> extends Insert<E> {

    /**
     * 批量保存实体.
     * <p>
     * 所有实体都保存成功后才会返回结果集
     *
     * @param entities
     *         实体集
     * @return 保存成功的实体结果集
     */
    default List<E> batchInsert(Collection<? extends E> entities) {
        // Delegates with ignoreFail set to false, so no failed entity is skipped; the result list
        // is returned only after every entity is saved.
        return batchInsert(entities, false);
    }

    /**
     * 批量保存实体.
     *
     * @param entities
     *         实体集
     * @param ignoreFail
     *         是否忽略保存失败的实体
     * @return 保存成功的实体结果集
     */
    List<E> batchInsert(Collection<? extends E> entities, boolean ignoreFail);
}
