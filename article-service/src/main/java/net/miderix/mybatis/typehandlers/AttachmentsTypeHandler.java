/*
 * Hands the Attachments type to the generic base handler through a Jackson type reference.
 */
package net.miderix.mybatis.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.article.core.eneity.Attachments;

/**
 * Attachments 处理类
 *
 */
public class AttachmentsTypeHandler extends AbstractTypeHandler<Attachments> {

    /**
     * 获取类型引用
     *
     * @return {@link TypeReference}
     */
    @Override
    protected TypeReference<Attachments> getTypeReference() {
        // The empty anonymous subclass lets Jackson's TypeReference capture Attachments as its
        // type argument for reading at runtime.
        return new TypeReference<Attachments>() {
        };
    }
}
