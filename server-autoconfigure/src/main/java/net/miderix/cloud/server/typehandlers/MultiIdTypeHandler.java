/*
 * Maps a MultiId column to and from a JSON array, using the generic type given by
 * getTypeReference.
 */
package net.miderix.cloud.server.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.commons.domain.MultiId;
import net.miderix.spring.mybatis.AbstractTypeHandler;

/**
 * {@link MultiId} column as a JSON array.
 */
public class MultiIdTypeHandler extends AbstractTypeHandler<MultiId> {

    @Override
    protected TypeReference<MultiId> getTypeReference() {
        // The anonymous subclass keeps the full MultiId type at runtime for the JSON mapping.
        return new TypeReference<MultiId>() {
        };
    }
}
