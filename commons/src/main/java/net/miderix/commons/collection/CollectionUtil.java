/*
 * Builds maps, groups, lists and sets from a collection. A null collection is treated as empty,
 * and each call returns a new container, so callers need no null checks.
 */
package net.miderix.commons.collection;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Null-safe collection helpers; maps keep the order of the source and the last element of a duplicate key.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, T> Map<K, T> toMap(Collection<T> collection, Function<? super T, K> keyFunction) {
        return toMap(collection, keyFunction, Function.identity());
    }

    public static <K, T, V> Map<K, V> toMap(Collection<T> collection, Function<? super T, K> keyFunction,
            Function<? super T, V> valueFunction) {
        Map<K, V> map = new LinkedHashMap<>();
        if (collection != null) {
            // A repeated key overwrites the value but keeps the position of its first occurrence.
            // For example, keys a, b, a with values 1, 2, 3 give {a=3, b=2}.
            collection.forEach(item -> map.put(keyFunction.apply(item), valueFunction.apply(item)));
        }
        return map;
    }

    public static <K, T> Map<K, List<T>> group(Collection<T> collection, Function<? super T, K> keyFunction) {
        Map<K, List<T>> map = new LinkedHashMap<>();
        if (collection != null) {
            // Each list holds its elements in encounter order, and groups appear in the order
            // their keys were first seen.
            collection.forEach(item -> map.computeIfAbsent(keyFunction.apply(item), k -> new java.util.ArrayList<>()).add(item));
        }
        return map;
    }

    public static <T, R> List<R> toList(Collection<T> collection, Function<? super T, R> function) {
        // Empty or null input gives a fresh ArrayList. Otherwise the result holds the mapped
        // values in order, with duplicates and nulls kept.
        return isEmpty(collection) ? new java.util.ArrayList<>() : collection.stream().map(function).collect(Collectors.toList());
    }

    public static <T, R> Set<R> toSet(Collection<T> collection, Function<? super T, R> function) {
        // The LinkedHashSet drops repeated results while keeping the place of each first
        // occurrence.
        return isEmpty(collection) ? new LinkedHashSet<>()
                : collection.stream().map(function).collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
