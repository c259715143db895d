/*
 * Row model for exporting WeChat users with EasyExcel. Each field is one column, placed by its
 * index from 0 to 8 and headed by the annotation's value.
 */
package net.miderix.cloud.wx.provider.user.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 微信用户导出模型.
 */
@Data
public class WxUserExcelExport {

    /**
     * Columns are ordered by index, not by field order, so a new column needs an unused index.
     */
    @ExcelProperty(value = "openId", index = 0)
    private String openId;

    @ExcelProperty(value = "应用ID", index = 1)
    private String appId;

    @ExcelProperty(value = "应用名称", index = 2)
    private String appName;

    @ExcelProperty(value = "unionId", index = 3)
    private String unionId;

    @ExcelProperty(value = "昵称", index = 4)
    private String nickName;

    @ExcelProperty(value = "头像地址", index = 5)
    private String avatarUrl;

    @ExcelProperty(value = "注册时间", index = 6)
    private LocalDateTime registryTime;

    @ExcelProperty(value = "最后登录时间", index = 7)
    private LocalDateTime lastLoginTime;

    @ExcelProperty(value = "是否已激活", index = 8)
    private Boolean activated;
}
