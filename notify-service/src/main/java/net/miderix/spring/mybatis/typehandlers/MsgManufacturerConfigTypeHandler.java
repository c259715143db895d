/*
 * Gives the inherited AbstractTypeHandler a Jackson TypeReference for SmsManufacturerConfig, so
 * MyBatis can convert that column type.
 */
package net.miderix.spring.mybatis.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;
import net.miderix.spring.mybatis.AbstractTypeHandler;

/**
 * 消息供应者配置信息转义
 *
 */
public class MsgManufacturerConfigTypeHandler extends AbstractTypeHandler<SmsManufacturerConfig> {

    @Override
    protected TypeReference<SmsManufacturerConfig> getTypeReference() {
        // The empty anonymous subclass lets Jackson read the generic type argument at runtime.
        return new TypeReference<SmsManufacturerConfig>() {
        };
    }

}
