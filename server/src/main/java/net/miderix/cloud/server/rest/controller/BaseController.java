package net.miderix.cloud.server.rest.controller;

import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;

import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.server.service.BaseService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.lang.Nullable;

/**
 * Read and write endpoints ({@link CrudRestApi}) of a user controller. Save: new entity, {@code copyProperties}
 * with a null id, insert. Update: load (absent: {@code nullPointException()}), {@code copyProperties} with the
 * path id, update, {@code afterUpdate}, reload. Delete: load, then delete with {@code force}.
 *
 * @param <D> DTO type
 * @param <E> entity type
 * @param <S> service type
 * @param <Q> search params type
 * @param <ID> id type
 */
public abstract class BaseController<D, E extends Convert<D>, S extends BaseService<E, ID, Q>, Q, ID>
        extends BaseFindController<D, E, S, Q, ID> implements CrudRestApi<D, ID, Q> {

    @Override
    public D save(D dto) {
        E entity = BeanUtils.instantiateClass(service.getEntityClass());
        copyProperties(dto, entity, null);
        service.insert(entity);
        return entity.convert();
    }

    @Override
    public D update(ID id, D dto) {
        E entity = findOne0(id);
        copyProperties(dto, entity, id);
        service.updateById(entity);
        afterUpdate(entity, dto);
        return findOne0(id).convert();
    }

    @Override
    public void delete(ID id, @Nullable Boolean force) {
        findOne0(id);
        service.deleteById(id, force);
    }

    /**
     * Copies the DTO's properties into the entity; a non-null id then replaces the entity's table id.
     */
    public void copyProperties(D dto, E entity, @Nullable ID id) {
        BeanUtils.copyProperties(dto, entity);
        TableInfo tableInfo = TableInfoHelper.getTableInfo(entity.getClass());
        if (id != null && tableInfo != null && tableInfo.getKeyProperty() != null) {
            new BeanWrapperImpl(entity).setPropertyValue(tableInfo.getKeyProperty(), id);
        }
    }

    protected void afterUpdate(E entity, D dto) {
    }
}
