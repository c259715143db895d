package net.miderix.cloud.core.dto;

import org.springframework.beans.BeanUtils;
import org.springframework.core.ResolvableType;

/**
 * Converts by copying the properties of the same name and type into a new {@code D}.
 */
public interface DefaultConvert<D> extends Convert<D> {

    @Override
    default D convert() {
        @SuppressWarnings("unchecked")
        Class<D> type = (Class<D>) ResolvableType.forClass(getClass()).as(DefaultConvert.class).resolveGeneric(0);
        D dto = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(this, dto);
        return dto;
    }
}
