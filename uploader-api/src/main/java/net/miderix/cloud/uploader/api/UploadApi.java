package net.miderix.cloud.uploader.api;

import java.util.List;

import net.miderix.cloud.uploader.core.domain.FileBase64Info;
import net.miderix.cloud.uploader.core.domain.FileBytesInfo;
import net.miderix.cloud.uploader.core.domain.IFileInfo;

import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件api接口
 *
 */
public interface UploadApi {

    /**
     * 上传单个文件
     *
     * @param file
     *            文件
     * @return 上传后文件信息
     */
    default IFileInfo<?> single(MultipartFile file) {
        // A null path means no save path, so the upload goes to the endpoint that takes none.
        return single(file, null);
    }

    /**
     * 上传单个文件
     *
     * @param fileBase64
     *            文件base64
     * @return 上传后文件信息
     */
    default IFileInfo<?> base64Single(String fileBase64) {
        // The null path selects the no-path upload, as in the file variant above.
        return base64Single(fileBase64, null);
    }

    /**
     * 上传单个文件
     *
     * @param file
     *            文件
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    IFileInfo<?> single(MultipartFile file, @Nullable String path);

    /**
     * 上传单个文件
     *
     * @param fileBase64
     *            文件base64
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    IFileInfo<?> base64Single(String fileBase64, @Nullable String path);

    /**
     * 文件上传(多文件)
     *
     * @param files
     *            文件
     * @return 上传后文件信息列表
     */
    default List<? extends IFileInfo<?>> multi(List<MultipartFile> files) {
        // A null path sends every file without a save path.
        return multi(files, null);
    }

    /**
     * 文件上传(多文件)
     *
     * @param fileBase64List
     *            文件
     * @return 上传后文件信息列表
     */
    default List<? extends IFileInfo<?>> base64Multi(List<String> fileBase64List) {
        // A null path sends the whole list without a save path.
        return base64Multi(fileBase64List, null);
    }

    /**
     * 文件上传(多文件)
     *
     * @param files
     *            文件
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    List<? extends IFileInfo<?>> multi(List<MultipartFile> files, @Nullable String path);

    /**
     * 文件上传(多文件)
     *
     * @param fileBase64List
     *            文件
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    List<? extends IFileInfo<?>> base64Multi(List<String> fileBase64List, @Nullable String path);

    /**
     * 获取文件流(Blob)
     *
     * @param path
     *            文件相对路径
     * @return 文件流(内部包含文件byte[])
     */
    FileBytesInfo blob(String path);

    /**
     * 获取文件流(Blob)
     *
     * @param path
     *            文件相对路径
     * @return 文件base64(可直接由js解析)
     */
    FileBase64Info base64(String path);

    /**
     * 删除文件
     *
     * @param path
     *            文件相对路径
     */
    void delete(String path);

}
