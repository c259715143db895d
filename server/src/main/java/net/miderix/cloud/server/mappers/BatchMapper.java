package net.miderix.cloud.server.mappers;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper with a multi-row {@code REPLACE INTO} (SQL method injected by {@code server-autoconfigure}).
 */
public interface BatchMapper<E> extends BasicMapper<E> {

    /**
     * Writes all rows in one {@code REPLACE INTO} statement; the list must not be empty.
     */
    int replaceInsertList(@Param("list") List<E> list);
}
