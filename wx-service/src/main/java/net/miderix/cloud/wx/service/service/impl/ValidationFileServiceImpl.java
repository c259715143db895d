/*
 * Validates verification files in the base service's hooks. On insert the name must be non-blank
 * and free of whitespace, and is stored without a trailing .txt; an update must target an existing
 * file. Both paths require non-blank content.
 */
package net.miderix.cloud.wx.service.service.impl;

import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.cloud.wx.core.exception.ValidationFileContentInvalidException;
import net.miderix.cloud.wx.core.exception.ValidationFileInvalidException;
import net.miderix.cloud.wx.core.exception.ValidationFileNameHasBlankErrorException;
import net.miderix.cloud.wx.core.exception.ValidationFileNameInvalidException;
import net.miderix.cloud.wx.core.exception.ValidationFileNameSuffixErrorException;
import net.miderix.cloud.wx.core.searchparams.ValidationFileSearchParams;
import net.miderix.cloud.wx.service.entity.ValidationFile;
import net.miderix.cloud.wx.service.mapper.ValidationFileMapper;
import net.miderix.cloud.wx.service.service.ValidationFileService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 验证文件服务实现.
 */
@Service
public class ValidationFileServiceImpl
        extends BaseServiceImpl<ValidationFileMapper, ValidationFile, String, ValidationFileSearchParams>
        implements ValidationFileService {

    /**
     * Matched ignoring case.
     */
    private static final String SUFFIX = ".txt";

    @Override
    protected void insertBefore(ValidationFile file) {
        String name = file.getFileName();
        if (StringUtils.isBlank(name)) {
            throw new ValidationFileNameInvalidException();
        }
        // Runs before the suffix is stripped, so "a b.txt" is refused for its space.
        if (StringUtils.containsWhitespace(name)) {
            throw new ValidationFileNameHasBlankErrorException();
        }
        // Example: "abc.TXT" becomes "abc". ".txt" alone becomes empty and "a.b.txt" becomes
        // "a.b"; both are then refused.
        name = StringUtils.removeEndIgnoreCase(name, SUFFIX);
        // A remaining dot means a different suffix, such as "abc.html".
        if (name.isEmpty() || name.contains(".")) {
            throw new ValidationFileNameSuffixErrorException();
        }
        file.setFileName(name);
        checkContent(file);
    }

    @Override
    protected void updateBefore(ValidationFile file) {
        // Update does not strip the suffix, so the name must be the stored key: "abc" is found,
        // while "abc.txt" is not.
        if (file.getFileName() == null || selectById(file.getFileName()) == null) {
            throw new ValidationFileInvalidException();
        }
        checkContent(file);
    }

    private void checkContent(ValidationFile file) {
        if (StringUtils.isBlank(file.getContent())) {
            throw new ValidationFileContentInvalidException();
        }
    }
}
