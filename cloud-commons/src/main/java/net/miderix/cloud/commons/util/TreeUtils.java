package net.miderix.cloud.commons.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;
import net.miderix.commons.collection.CollectionUtil;

import org.springframework.lang.Nullable;

/**
 * Builds trees of {@link BaseOrderlyTreeEntity} nodes: each node gets its children sorted by order number, and the
 * top nodes come back sorted the same way.
 */
public final class TreeUtils {

    private TreeUtils() {
    }

    /**
     * The tree whose tops are the nodes without a parent in the list.
     */
    public static <T extends BaseOrderlyTreeEntity<T, ID>, ID> List<T> tree(@Nullable Collection<T> list) {
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        link(list);
        Set<ID> ids = CollectionUtil.toSet(list, BaseOrderlyTreeEntity::id);
        List<T> tops = new ArrayList<>();
        list.stream().filter(node -> node.parentId() == null || !ids.contains(node.parentId())).forEach(tops::add);
        Collections.sort(tops);
        return tops;
    }

    /**
     * The tree whose tops are the children of {@code rootId} (which need not be in the list).
     */
    public static <T extends BaseOrderlyTreeEntity<T, ID>, ID> List<T> tree(@Nullable Collection<T> list, @Nullable ID rootId) {
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<T> tops = link(list).get(rootId);
        return tops == null ? new ArrayList<>() : tops;
    }

    private static <T extends BaseOrderlyTreeEntity<T, ID>, ID> Map<ID, List<T>> link(Collection<T> list) {
        Map<ID, T> map = CollectionUtil.toMap(list, BaseOrderlyTreeEntity::id);
        Map<ID, List<T>> groups = CollectionUtil.group(list, BaseOrderlyTreeEntity::parentId);
        groups.forEach((parentId, children) -> {
            Collections.sort(children);
            T parent = map.get(parentId);
            if (parent != null) {
                parent.setChildren(children);
            }
        });
        return groups;
    }
}
