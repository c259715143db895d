package net.miderix.cloud.uploader.service.handler;

import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.cloud.uploader.service.properties.UploadProperties;

import org.springframework.core.Ordered;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件保存处理器, 由 {@link java.util.ServiceLoader} 加载, 按order从小到大选第一个接受文件的处理器.
 */
public interface SaveHandler extends Ordered {

    /**
     * 是否处理该文件
     *
     * @param fileItem 文件
     * @return 是true, 否false
     */
    boolean accept(MultipartFile fileItem);

    /**
     * 保存文件
     *
     * @param fileItem         文件
     * @param savePath         保存文件夹
     * @param saveName         保存名称
     * @param uploadProperties 上传配置参数
     * @return 文件信息
     * @throws Exception 保存失败
     */
    IFileInfo<?> save(MultipartFile fileItem, String savePath, String saveName, UploadProperties uploadProperties)
            throws Exception;
}
