/*
 * Ties the generic MyBatis handler base to Attachments by supplying a Jackson type token.
 */
package net.miderix.spring.mybatis.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.article.core.eneity.Attachments;
import net.miderix.spring.mybatis.AbstractTypeHandler;

/**
 * 文件型typeHandler.
 *
 */
public class AttachmentsTypeHandler extends AbstractTypeHandler<Attachments> {

    @Override
    protected TypeReference<Attachments> getTypeReference() {
        // The empty anonymous subclass lets Jackson read Attachments at runtime despite erasure.
        return new TypeReference<Attachments>() {
        };
    }
}
