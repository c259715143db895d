/*
 * Row model for the template Excel export: the index values fix columns 0 to 5, and templateType
 * goes through TemplateTypeConverter. AdminTest reads an export back with this class as head and
 * expects key, type and name to round-trip.
 */
package net.miderix.cloud.notify.provider.user.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

import net.miderix.cloud.notify.core.enums.TemplateType;

/**
 * 模板导出模型
 */
@Data
public class TemplateExcelExport {

    @ExcelProperty(value = "模板Key", index = 0)
    private String templateKey;

    @ExcelProperty(value = "模板名称", index = 1)
    private String templateName;

    @ExcelProperty(value = "模板类型", index = 2, converter = TemplateTypeConverter.class)
    private TemplateType templateType;

    @ExcelProperty(value = "主题", index = 3)
    private String subject;

    @ExcelProperty(value = "内容", index = 4)
    private String templateContent;

    @ExcelProperty(value = "是否启用", index = 5)
    private Boolean enabled;
}
