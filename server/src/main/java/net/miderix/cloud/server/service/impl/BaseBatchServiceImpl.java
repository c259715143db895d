package net.miderix.cloud.server.service.impl;

import java.util.ArrayList;
import java.util.Collection;

import net.miderix.cloud.server.mappers.BatchMapper;
import net.miderix.cloud.server.service.BaseBatchSaveService;

import org.springframework.transaction.annotation.Transactional;

/**
 * {@link BaseServiceImpl} on a {@link BatchMapper}, with {@link BaseBatchSaveService#replaceBatchInsert}.
 *
 * @param <M> mapper type
 * @param <E> entity type
 * @param <ID> id type
 * @param <Q> search params type
 */
public abstract class BaseBatchServiceImpl<M extends BatchMapper<E>, E, ID, Q> extends BaseServiceImpl<M, E, ID, Q>
        implements BaseBatchSaveService<E, Q> {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void replaceBatchInsert(Collection<E> entities) {
        if (!entities.isEmpty()) {
            baseMapper.replaceInsertList(new ArrayList<>(entities));
        }
    }
}
