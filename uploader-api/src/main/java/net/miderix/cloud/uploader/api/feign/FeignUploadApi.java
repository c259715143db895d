package net.miderix.cloud.uploader.api.feign;

import java.util.List;

import net.miderix.cloud.uploader.api.feign.factory.FeignUploadApiFallbackFactory;
import net.miderix.cloud.uploader.core.domain.FileBase64Info;
import net.miderix.cloud.uploader.core.domain.FileBytesInfo;
import net.miderix.cloud.uploader.core.domain.FileInfo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;

/**
 * feign上传文件api接口
 *
 */
@FeignClient(name = UploaderApiConstants.SERVICE_ID, fallbackFactory = FeignUploadApiFallbackFactory.class)
public interface FeignUploadApi {

    /**
     * 上传单个文件
     *
     * @param fileBase64
     *            文件base64
     * @return 上传后文件信息
     */
    @PostMapping(value = "/single", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    FileInfo base64Single(@RequestPart("fileBase64") String fileBase64);

    /**
     * 上传单个文件
     *
     * @param fileBase64
     *            文件base64
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    @PostMapping(value = "/single/{path}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    FileInfo base64Single(@RequestPart("fileBase64") String fileBase64, @PathVariable("path") String path);

    /**
     * 文件上传(多文件)
     *
     * @param fileBase64List
     *            文件
     * @return 上传后文件信息
     */
    @PostMapping(value = "/multiple", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    List<FileInfo> base64Multi(@RequestPart("fileBase64") List<String> fileBase64List);

    /**
     * 文件上传(多文件)
     *
     * @param fileBase64List
     *            文件
     * @param path
     *            文件保存路径
     * @return 上传后文件信息
     */
    @PostMapping(value = "/multiple/{path}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    List<FileInfo> base64Multi(@RequestPart("fileBase64") List<String> fileBase64List, @PathVariable("path") String path);

    /**
     * 获取文件流(Blob)
     *
     * @param path
     *            文件相对路径
     * @return 文件流(内部包含文件byte[])
     */
    @GetMapping("/blob/{path}")
    FileBytesInfo blob(@PathVariable("path") String path);

    /**
     * 获取文件流(Blob)
     *
     * @param path
     *            文件相对路径
     * @return 文件base64(可直接由js解析)
     */
    @GetMapping("/base64/{path}")
    FileBase64Info base64(@PathVariable("path") String path);

    /**
     * 删除文件
     *
     * @param path
     *            文件相对路径
     */
    @PostMapping("/delete/{path}")
    void delete(@PathVariable("path") String path);
}
