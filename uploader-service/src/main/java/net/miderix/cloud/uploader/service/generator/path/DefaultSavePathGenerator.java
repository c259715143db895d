/*
 * Turns a file's content type and an optional group into a relative folder. The folder is the
 * lower-cased main type, used alone or joined with the group in the order chosen by
 * UploadProperties.getPathPolicy.
 */
package net.miderix.cloud.uploader.service.generator.path;

import net.miderix.cloud.uploader.service.enums.PathPolicy;
import net.miderix.cloud.uploader.service.properties.UploadProperties;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 默认保存文件夹生成器: 文件主类型(如 image)与分组按 {@link PathPolicy} 排列.
 */
public class DefaultSavePathGenerator implements SavePathGenerator {

    private final UploadProperties uploadProperties;

    public DefaultSavePathGenerator(UploadProperties uploadProperties) {
        this.uploadProperties = uploadProperties;
    }

    @Override
    public String generate(MultipartFile fileItem, @Nullable String group) {
        // A null content type, or one with nothing before '/', falls back to 'other'. For example,
        // 'Image/PNG' gives 'image', and 'text' with no slash stays 'text'.
        String type = StringUtils.defaultIfBlank(StringUtils.substringBefore(fileItem.getContentType(), "/"), "other")
                .trim().toLowerCase();
        if (group == null) {
            return type;
        }
        // Any policy other than GROUP_FIRST, null included, puts the type first, as in image/docs.
        return uploadProperties.getPathPolicy() == PathPolicy.GROUP_FIRST ? group + "/" + type : type + "/" + group;
    }
}
