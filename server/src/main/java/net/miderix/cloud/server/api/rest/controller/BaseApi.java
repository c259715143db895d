package net.miderix.cloud.server.api.rest.controller;

import java.util.List;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.server.service.BaseService;

import org.springframework.lang.Nullable;

/**
 * Serves {@link Api} (mappings on the interface) from a {@link BaseService}; {@code selectById}/{@code selectOne}
 * answer null when nothing matches.
 *
 * @param <D> DTO type
 * @param <ID> id type
 * @param <Q> search params type
 * @param <E> entity type
 * @param <S> service type
 */
public abstract class BaseApi<D, ID, Q, E extends Convert<D>, S extends BaseService<E, ID, Q>> implements Api<D, ID, Q> {

    protected final S service;

    protected BaseApi(S service) {
        this.service = service;
    }

    @Override
    @Nullable
    public D selectById(ID id) {
        E entity = service.selectById(id);
        return entity == null ? null : entity.convert();
    }

    @Override
    @Nullable
    public D selectOne(Q searchParams) {
        beforeFind(searchParams);
        E entity = service.selectOne(searchParams);
        return entity == null ? null : entity.convert();
    }

    @Override
    public List<D> selectList(Q searchParams) {
        beforeFind(searchParams);
        return BeanConvertUtils.toList(service.selectList(searchParams));
    }

    /**
     * Adjusts the search params of {@code selectOne}/{@code selectList} before the query.
     */
    protected void beforeFind(Q searchParams) {
    }
}
