package net.miderix.cloud.uploader.service.generator.path;

import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 保存文件夹(相对上传目录)生成器.
 */
public interface SavePathGenerator {

    /**
     * 生成文件保存文件夹
     *
     * @param fileItem 文件
     * @param group    URL GROUP, 可为null
     * @return 文件保存文件夹
     */
    String generate(MultipartFile fileItem, @Nullable String group);
}
