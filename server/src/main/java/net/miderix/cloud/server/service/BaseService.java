package net.miderix.cloud.server.service;

import java.util.List;
import java.util.Optional;

import net.miderix.cloud.commons.api.Delete;
import net.miderix.cloud.commons.api.DeleteById;
import net.miderix.cloud.commons.api.Insert;
import net.miderix.cloud.commons.api.UpdateById;
import net.miderix.cloud.core.result.Pageable;

import org.springframework.lang.Nullable;

/**
 * Base service of an entity: reads by id and by search params, paging, insert, update and delete.
 *
 * @param <E> entity type
 * @param <ID> id type
 * @param <Q> search params type
 */
public interface BaseService<E, ID, Q> extends Insert<E>, UpdateById<E>, Delete<Q>, DeleteById {

    Class<E> getEntityClass();

    @Nullable
    E selectById(ID id);

    default Optional<E> selectByIdOptional(ID id) {
        return Optional.ofNullable(selectById(id));
    }

    /**
     * The first match in the order of the search params, or null.
     */
    @Nullable
    E selectOne(@Nullable Q searchParams);

    List<E> selectList(@Nullable Q searchParams);

    default List<E> selectList() {
        return selectList(null);
    }

    int selectCount(@Nullable Q searchParams);

    /**
     * One page ({@code pageId} from 1) in the order of the search params.
     */
    Pageable<E> selectPage(@Nullable Q searchParams, int pageId, int pageSize);

    void insert(E entity);

    void updateById(E entity);

    /**
     * Deletes the entity if it exists; {@code force} is handed to the delete hook (null = false).
     */
    void deleteById(ID id, @Nullable Boolean force);

    void delete(Q searchParams);
}
