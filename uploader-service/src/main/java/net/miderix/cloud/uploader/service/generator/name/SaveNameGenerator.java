package net.miderix.cloud.uploader.service.generator.name;

import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 保存文件名称生成器.
 */
public interface SaveNameGenerator {

    /**
     * 生成文件保存名称
     *
     * @param fileItem 文件
     * @param group    URL GROUP, 可为null
     * @return 文件保存名称
     */
    String generate(MultipartFile fileItem, @Nullable String group);
}
