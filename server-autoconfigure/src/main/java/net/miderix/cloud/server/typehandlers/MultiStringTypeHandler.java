/*
 * Maps a MultiString column through AbstractTypeHandler, which takes its target type from the type
 * reference returned below.
 */
package net.miderix.cloud.server.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.commons.domain.MultiString;
import net.miderix.spring.mybatis.AbstractTypeHandler;

/**
 * {@link MultiString} column as a JSON array.
 */
public class MultiStringTypeHandler extends AbstractTypeHandler<MultiString> {

    @Override
    protected TypeReference<MultiString> getTypeReference() {
        // The anonymous subclass keeps the full generic type available at runtime.
        return new TypeReference<MultiString>() {
        };
    }
}
