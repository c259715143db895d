package net.miderix.cloud.server.service;

import java.util.Collection;

/**
 * Service that writes many rows at once with {@code REPLACE INTO} (rows with the same unique key are replaced).
 *
 * @param <E> entity type
 * @param <Q> search params type
 */
public interface BaseBatchSaveService<E, Q> {

    /**
     * Writes the entities in one statement; nothing happens for an empty collection.
     */
    void replaceBatchInsert(Collection<E> entities);
}
