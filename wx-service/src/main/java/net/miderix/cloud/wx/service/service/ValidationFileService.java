/*
 * Base CRUD for verification files, keyed by their suffix-free file name.
 */
package net.miderix.cloud.wx.service.service;

import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.wx.core.searchparams.ValidationFileSearchParams;
import net.miderix.cloud.wx.service.entity.ValidationFile;

/**
 * 验证文件服务; 文件名不含空白, 可带 .txt 后缀 (保存时去掉), 内容必填.
 */
public interface ValidationFileService extends BaseService<ValidationFile, String, ValidationFileSearchParams> {

    /**
     * Gives the generic base its entity class.
     */
    @Override
    default Class<ValidationFile> getEntityClass() {
        return ValidationFile.class;
    }
}
