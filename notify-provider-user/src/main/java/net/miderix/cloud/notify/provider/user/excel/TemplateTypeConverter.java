/*
 * Converts TemplateType values to and from string cells for EasyExcel. Writing stores the
 * constant's name, or "unknown" for null. Reading trims the cell text and matches it exactly
 * against the constant names, returning null when none matches.
 */
package net.miderix.cloud.notify.provider.user.excel;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

import net.miderix.cloud.notify.core.enums.TemplateType;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;

public class TemplateTypeConverter implements Converter<TemplateType> {

    /**
     * Cell text written in place of a null TemplateType.
     */
    private static final String UNKNOWN = "unknown";

    @Override
    public Class<TemplateType> supportJavaTypeKey() {
        return TemplateType.class;
    }

    @Override
    public CellDataTypeEnum supportExcelTypeKey() {
        return CellDataTypeEnum.STRING;
    }

    /**
     * 这里是读的时候会调用
     */
    @Override
    @Nullable
    public TemplateType convertToJavaData(ReadCellData<?> cellData,
            ExcelContentProperty contentProperty,
            GlobalConfiguration globalConfiguration) {
        // Trims surrounding whitespace and turns a null string value into an empty string, which
        // no enum constant name can equal.
        String value = StringUtils.stripToEmpty(cellData.getStringValue());
        // Matching is exact and case-sensitive against each constant's name().
        for (TemplateType type : TemplateType.values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        // Blank or unrecognised text reads as null instead of throwing.
        return null;
    }

    /**
     * 这里是写的时候会调用
     */
    @Override
    public WriteCellData<String> convertToExcelData(@Nullable TemplateType value,
            ExcelContentProperty contentProperty,
            GlobalConfiguration globalConfiguration) {
        // Writes the placeholder text for null instead of failing.
        if (value == null) {
            return new WriteCellData<>(UNKNOWN);
        }
        return new WriteCellData<>(value.name());
    }

}
