/*
 * Fallback handler that accepts every file and reports the lowest precedence Ordered allows. It
 * writes the file under the configured upload directory and returns its slash-separated path
 * relative to that directory, plus a URL built from the configured path.
 */
package net.miderix.cloud.uploader.service.handler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.miderix.cloud.uploader.core.domain.FileInfo;
import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.cloud.uploader.service.properties.UploadProperties;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 本地磁盘保存处理器: 保存到 {@code upload.dir} 下的 {@code savePath/saveName}.
 */
public class LocalSaveHandler implements SaveHandler {

    @Override
    public boolean accept(MultipartFile fileItem) {
        return true;
    }

    @Override
    public IFileInfo<?> save(MultipartFile fileItem, String savePath, String saveName, UploadProperties uploadProperties)
            throws IOException {
        Path base = Paths.get(uploadProperties.getDir()).toAbsolutePath().normalize();
        // stripStart removes leading slashes so that resolve treats savePath as relative; an
        // absolute '/x' would otherwise replace base entirely.
        Path target = base.resolve(StringUtils.stripStart(savePath, "/")).resolve(saveName).normalize();
        // The check runs after normalize. For example, savePath '../etc' with name 'a' resolves
        // beside base, not under it, and throws; a target equal to base is also rejected.
        if (!target.startsWith(base) || target.equals(base)) {
            throw new ApplicationException("保存路径不在上传目录内: " + savePath);
        }
        Files.createDirectories(target.getParent());
        fileItem.transferTo(target);

        String relative = base.relativize(target).toString().replace(File.separatorChar, '/');
        FileInfo fileInfo = new FileInfo();
        fileInfo.setName(StringUtils.defaultIfBlank(fileItem.getOriginalFilename(), saveName));
        fileInfo.setPath(relative);
        // appendIfMissing keeps exactly one slash at the join, so path '/files' and relative
        // 'image/a.png' give '/files/image/a.png'.
        fileInfo.setUrl(StringUtils.appendIfMissing(uploadProperties.getPath(), "/") + relative);
        fileInfo.setContentType(fileItem.getContentType());
        fileInfo.setSize(fileItem.getSize());
        return fileInfo;
    }

    @Override
    public int getOrder() {
        return LOWEST_PRECEDENCE;
    }
}
