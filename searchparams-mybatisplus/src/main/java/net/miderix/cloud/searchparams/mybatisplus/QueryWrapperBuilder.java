package net.miderix.cloud.searchparams.mybatisplus;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderByIndex;
import net.miderix.cloud.searchparams.OrderByType;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

import org.springframework.lang.Nullable;
import org.springframework.util.ReflectionUtils;

/**
 * Turns search params into a {@link QueryWrapper}: every non-null field (of the class and its superclasses) is a
 * condition on its {@link Column} (default: the field name): equality without {@link SearchModel}, else LIKE
 * (contains), IN (empty: no row), &gt;=, &lt;=, custom SQL with each {@code ?} bound to the value, or nothing
 * (IGNORE). {@link OrderByType} fields give ORDER BY, by ascending {@link OrderByIndex}, unindexed ones last.
 */
public final class QueryWrapperBuilder {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private QueryWrapperBuilder() {
    }

    public static <E> QueryWrapper<E> build(@Nullable Object searchParams, boolean withOrder) {
        QueryWrapper<E> wrapper = new QueryWrapper<>();
        if (searchParams == null) {
            return wrapper;
        }
        for (Field field : FIELDS.computeIfAbsent(searchParams.getClass(), QueryWrapperBuilder::fields)) {
            Object value = ReflectionUtils.getField(field, searchParams);
            if (value == null) {
                continue;
            }
            String column = column(field);
            if (value instanceof OrderByType) {
                if (withOrder) {
                    wrapper.orderBy(true, value == OrderByType.ASC, column);
                }
                continue;
            }
            SearchModel model = field.getAnnotation(SearchModel.class);
            switch (model == null ? SearchModelType.EQUAL_TO : model.value()) {
                case LIKE:
                    wrapper.like(column, value);
                    break;
                case IN:
                    Collection<?> values = (Collection<?>) value;
                    if (values.isEmpty()) {
                        wrapper.apply("1 = 0");
                    } else {
                        wrapper.in(column, values);
                    }
                    break;
                case GREATER_THAN_OR_EQUAL_TO:
                    wrapper.ge(column, value);
                    break;
                case LESS_THAN_OR_EQUAL_TO:
                    wrapper.le(column, value);
                    break;
                case CUSTOM_SQL:
                    wrapper.apply("(" + model.sql().replace("?", "{0}") + ")", value);
                    break;
                case IGNORE:
                    break;
                default:
                    wrapper.eq(column, value);
            }
        }
        return wrapper;
    }

    private static String column(Field field) {
        Column column = field.getAnnotation(Column.class);
        String name = column == null ? field.getName() : column.name();
        return name.startsWith("`") ? name : "`" + name + "`";
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        ReflectionUtils.doWithFields(type, field -> {
            ReflectionUtils.makeAccessible(field);
            fields.add(field);
        }, field -> !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic());
        // conditions keep declaration order; order fields sort by index (stable: unindexed keep their place, last)
        fields.sort(Comparator.comparingInt(field -> field.isAnnotationPresent(OrderByIndex.class)
                ? field.getAnnotation(OrderByIndex.class).value() : Integer.MAX_VALUE));
        return fields;
    }
}
