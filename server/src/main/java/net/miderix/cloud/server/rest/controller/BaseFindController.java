package net.miderix.cloud.server.rest.controller;

import java.util.Collection;
import java.util.List;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.core.result.Pageable;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.commons.exception.ApplicationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.lang.Nullable;

/**
 * Read endpoints ({@link FindRestApi}) of a user controller on the service {@code S} (injected by its type).
 * {@code beforeFind} runs before every search, {@code afterFind} after the list and page searches.
 *
 * @param <D> DTO type
 * @param <E> entity type
 * @param <S> service type
 * @param <Q> search params type
 * @param <ID> id type
 */
public abstract class BaseFindController<D, E extends Convert<D>, S extends BaseService<E, ID, Q>, Q, ID>
        implements FindRestApi<D, ID, Q> {

    protected S service;

    public S getService() {
        return service;
    }

    @Autowired
    public void setService(S service) {
        this.service = service;
    }

    /**
     * The exception thrown when the entity asked for does not exist.
     */
    public ApplicationException nullPointException() {
        return new ApplicationException("数据不存在");
    }

    protected E findOne0(ID id) {
        return service.selectByIdOptional(id).orElseThrow(this::nullPointException);
    }

    protected void beforeFind(Q searchParams) {
    }

    public void afterFind(Collection<D> list, @Nullable Q searchParams) {
    }

    @Override
    public D selectById(ID id, @Nullable Q searchParams) {
        return findOne0(id).convert();
    }

    @Override
    public D selectOne(Q searchParams) {
        beforeFind(searchParams);
        E entity = service.selectOne(searchParams);
        if (entity == null) {
            throw nullPointException();
        }
        return entity.convert();
    }

    @Override
    public List<D> selectList(Q searchParams) {
        beforeFind(searchParams);
        List<D> list = BeanConvertUtils.toList(service.selectList(searchParams));
        afterFind(list, searchParams);
        return list;
    }

    @Override
    public Pageable<D> selectPage(Q searchParams, int pageId, int pageSize) {
        beforeFind(searchParams);
        Pageable<D> page = BeanConvertUtils.toPageable(service.selectPage(searchParams, pageId, pageSize));
        afterFind(page.getList(), searchParams);
        return page;
    }
}
