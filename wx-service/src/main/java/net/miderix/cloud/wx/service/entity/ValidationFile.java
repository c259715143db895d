/*
 * Domain verification file stored in wx_validation_file, holding the text content served for its
 * name.
 */
package net.miderix.cloud.wx.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseEntity;

/**
 * 域名验证文件, 以 {@code /<fileName>.txt} 访问 (fileName 不含后缀).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("wx_validation_file")
public class ValidationFile extends BaseEntity {

    /**
     * Supplied by the caller rather than generated. The service strips a trailing .txt on insert,
     * so the stored key never carries the suffix.
     */
    @TableId(type = IdType.INPUT)
    private String fileName;

    private String content;
}
