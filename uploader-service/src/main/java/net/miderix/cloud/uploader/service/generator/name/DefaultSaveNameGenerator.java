/*
 * Builds a save name from a random UUID with its dashes removed. The extension comes from the
 * original filename or, failing that, from the content subtype.
 */
package net.miderix.cloud.uploader.service.generator.name;

import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 默认保存文件名称生成器: UUID + 原文件扩展名(没有时取文件子类型, 如 png).
 */
public class DefaultSaveNameGenerator implements SaveNameGenerator {

    private static final Pattern EXTENSION = Pattern.compile("[A-Za-z0-9]{1,10}");

    @Override
    public String generate(MultipartFile fileItem, @Nullable String group) {
        String name = UUID.randomUUID().toString().replace("-", "");
        String extension = StringUtils.substringAfterLast(StringUtils.defaultString(fileItem.getOriginalFilename()), ".");
        // For example, 'photo.JPEG' yields 'JPEG', while 'a.b c' or a missing name fails the
        // pattern, and then 'image/png; charset=x' yields 'png'.
        if (!EXTENSION.matcher(extension).matches()) {
            extension = StringUtils.substringBefore(
                    StringUtils.substringAfter(StringUtils.defaultString(fileItem.getContentType()), "/"), ";").trim();
        }
        // When neither source matches, the name has no extension; a match is lower-cased, so JPEG
        // becomes .jpeg.
        return EXTENSION.matcher(extension).matches() ? name + "." + extension.toLowerCase() : name;
    }
}
