/*
 * Converts each element by its own convert() method through toList; the page helpers copy the
 * paging fields around the converted list.
 */
package net.miderix.cloud.commons.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.miderix.cloud.core.dto.Convert;
import net.miderix.cloud.core.result.Pageable;
import net.miderix.web.result.ListObject;

import org.springframework.lang.Nullable;

/**
 * Converts entity lists and pages into DTO lists and pages.
 */
public final class BeanConvertUtils {

    private BeanConvertUtils() {
    }

    public static <D> List<D> toList(@Nullable Collection<? extends Convert<D>> list) {
        // A null collection gives an empty list; otherwise the list is presized to the input.
        List<D> result = new ArrayList<>(list == null ? 0 : list.size());
        if (list != null) {
            list.forEach(item -> result.add(item.convert()));
        }
        return result;
    }

    public static <D> ListObject<D> toListObject(ListObject<? extends Convert<D>> page) {
        // The constructor takes page size, total and list; current and maximum page ids are copied
        // separately.
        ListObject<D> result = new ListObject<>(page.getPageSize(), page.getTotal(), toList(page.getList()));
        result.setCurrentPageId(page.getCurrentPageId());
        result.setMaxPageId(page.getMaxPageId());
        return result;
    }

    public static <D> Pageable<D> toPageable(Pageable<? extends Convert<D>> page) {
        // Keeps the page id, page size, total and page count of the source page.
        return new Pageable<>(page.getPageId(), page.getPageSize(), page.getTotal(), page.getPages(), toList(page.getList()));
    }
}
