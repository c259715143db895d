package net.miderix.cloud.notify.provider.user.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 发送记录导出模型
 */
@Data
public class SmsLogExcelExport {

    /**
     * 短信信息ID
     */
    @ExcelProperty(value = "短信记录ID", index = 0)
    private Long smsLogId;

    /**
     * 模板key
     */
    @ExcelProperty(value = "模板Key", index = 1)
    private String templateKey;

    /**
     * 收件人
     */
    @ExcelProperty(value = "收件人", index = 2)
    private String receive;

    /**
     * 发送内容
     */
    @ExcelProperty(value = "内容", index = 3)
    private String content;

    /**
     * 发送时间
     */
    @ExcelProperty(value = "发送时间", index = 4)
    private LocalDateTime sendTime;

    /**
     * 厂商ID
     */
    @ExcelProperty(value = "厂商ID", index = 5)
    private String manufacturerId;

    /**
     * 厂商名称
     */
    @ExcelProperty(value = "厂商名称", index = 6)
    private String manufacturerName;

    /**
     * 厂商模板ID
     */
    @ExcelProperty(value = "厂商模板ID", index = 7)
    private String manufacturerTemplateId;
}
