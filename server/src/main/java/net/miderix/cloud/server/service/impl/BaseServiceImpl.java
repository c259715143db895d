package net.miderix.cloud.server.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Sequence;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.io.Serializable;
import java.util.List;

import net.miderix.cloud.core.result.Pageable;
import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.server.service.QueryWrapperGetter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ResolvableType;
import org.springframework.lang.Nullable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Base implementation of {@link BaseService} on the mapper {@code M} (injected by its generic type). Writes run in
 * one transaction with their hooks: {@code insertBefore -> insert -> insertAfter}, the same for update, and
 * {@code deleteBefore(entity, force) -> delete -> deleteAfter} for an existing entity.
 *
 * @param <M> mapper type
 * @param <E> entity type
 * @param <ID> id type
 * @param <Q> search params type
 */
public abstract class BaseServiceImpl<M extends BasicMapper<E>, E, ID, Q>
        implements BaseService<E, ID, Q>, QueryWrapperGetter<E, Q> {

    /**
     * Id generator of the application (snowflake ids), shared by all services.
     */
    protected static final Sequence sequence = new Sequence(null);

    @Autowired
    protected M baseMapper;

    public M getBaseMapper() {
        return baseMapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<E> getEntityClass() {
        return (Class<E>) ResolvableType.forClass(getClass()).as(BaseServiceImpl.class).resolveGeneric(1);
    }

    @Override
    @Nullable
    public E selectById(ID id) {
        return baseMapper.selectById((Serializable) id);
    }

    @Override
    @Nullable
    public E selectOne(@Nullable Q searchParams) {
        List<E> list = baseMapper.selectList(getQueryWrapperWithSelectMethod(searchParams).last("LIMIT 1"));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<E> selectList(@Nullable Q searchParams) {
        return baseMapper.selectList(getQueryWrapperWithSelectMethod(searchParams));
    }

    @Override
    public int selectCount(@Nullable Q searchParams) {
        return Math.toIntExact(baseMapper.selectCount(getQueryWrapper(searchParams)));
    }

    @Override
    public Pageable<E> selectPage(@Nullable Q searchParams, int pageId, int pageSize) {
        Page<E> page = baseMapper.selectPage(new Page<>(Math.max(pageId, 1), pageSize),
                getQueryWrapperWithSelectMethod(searchParams));
        return new Pageable<>((int) page.getCurrent(), pageSize, page.getTotal(), page.getPages(), page.getRecords());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insert(E entity) {
        insertBefore(entity);
        baseMapper.insert(entity);
        insertAfter(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(E entity) {
        updateBefore(entity);
        baseMapper.updateById(entity);
        updateAfter(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(ID id, @Nullable Boolean force) {
        E entity = selectById(id);
        if (entity == null) {
            return;
        }
        deleteBefore(entity, Boolean.TRUE.equals(force));
        baseMapper.deleteById((Serializable) id);
        deleteAfter(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Q searchParams) {
        baseMapper.delete(getQueryWrapper(searchParams));
    }

    protected void insertBefore(E entity) {
    }

    protected void insertAfter(E entity) {
    }

    protected void updateBefore(E entity) {
    }

    protected void updateAfter(E entity) {
    }

    /**
     * Checks before a delete; throws to refuse it (e.g. when other rows use the entity and {@code force} is false).
     */
    protected void deleteBefore(E entity, boolean force) {
    }

    protected void deleteAfter(E entity) {
    }
}
