package net.miderix.cloud.core.result;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of a list: page number (from 1), page size, total rows, number of pages and the rows.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Pageable<T> {

    private int pageId;

    private int pageSize;

    private long total;

    private long pages;

    private List<T> list;
}
