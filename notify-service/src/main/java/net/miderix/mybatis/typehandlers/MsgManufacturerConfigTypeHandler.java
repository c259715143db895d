/*
 * Gives the base handler a Jackson TypeReference for SmsManufacturerConfig for JSON conversion.
 * The anonymous subclass keeps the generic type at runtime.
 */
package net.miderix.mybatis.typehandlers;

import com.fasterxml.jackson.core.type.TypeReference;

import net.miderix.cloud.notify.core.entity.SmsManufacturerConfig;

/**
 * json转换
 */
public class MsgManufacturerConfigTypeHandler extends AbstractTypeHandler<SmsManufacturerConfig> {

    @Override
    protected TypeReference<SmsManufacturerConfig> getTypeReference() {
        return new TypeReference<>() {
        };
    }

}
