/*
 * Declares the upload contract for storing one file in a named group, plus a default batch method
 * that passes each usable file in turn through the single-file upload, keeping list order.
 */
package net.miderix.cloud.uploader.service.service;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.commons.collection.CollectionUtil;

import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件服务
 *
 */
public interface UploadFileService {

    /**
     * 上传文件
     *
     * @param fileItem
     *            文件
     * @param group
     *            分组
     * @return 文件信息
     */
    IFileInfo<?> upload(
            MultipartFile fileItem,
            String group);

    /**
     * 上传文件
     *
     * @param fileItemList
     *            文件
     * @param group
     *            分组
     * @return 文件信息
     */
    default List<IFileInfo<?>> multiUpload(
            List<MultipartFile> fileItemList,
            String group) {
        // If CollectionUtil reports the list empty, an immutable empty list is returned and upload
        // is never called.
        if (CollectionUtil.isEmpty(fileItemList)) {
            return Collections.emptyList();
        }

        // Null and empty files are skipped, so the result can be shorter than the input: three
        // entries with one empty give two results. An exception from any upload ends the batch.
        return fileItemList.stream().filter(file -> file != null && !file.isEmpty())
                .map(file -> upload(file, group)).collect(Collectors.toList());
    }

}
