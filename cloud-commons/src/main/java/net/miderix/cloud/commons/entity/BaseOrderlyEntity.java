package net.miderix.cloud.commons.entity;

import java.util.Comparator;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An entity with an order number; sorts by ascending {@code orderNum}, nulls last.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class BaseOrderlyEntity<T extends BaseOrderlyEntity<T>> extends BaseEntity implements Comparable<T> {

    private static final long serialVersionUID = 1L;

    private static final Comparator<Integer> ORDER = Comparator.nullsLast(Comparator.naturalOrder());

    private Integer orderNum;

    @Override
    public int compareTo(T other) {
        return ORDER.compare(orderNum, other.getOrderNum());
    }
}
