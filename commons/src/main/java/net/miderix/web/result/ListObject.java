/*
 * A Lombok-backed holder of one page of results, with its size, total and page indexes.
 */
package net.miderix.web.result;

import java.util.Collection;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of a list with its paging data.
 */
@Data
@NoArgsConstructor
public class ListObject<T> {

    private int pageSize;

    private long total;

    private int currentPageId;

    private long maxPageId;

    private Collection<T> list;

    /**
     * Leaves currentPageId and maxPageId at 0; the setters fill them in.
     */
    public ListObject(int pageSize, long total, Collection<T> list) {
        this.pageSize = pageSize;
        this.total = total;
        this.list = list;
    }
}
