/*
 * Mutable result holder with Lombok accessors, filled by LocalSaveHandler after a save and
 * returned as the upload result.
 */
package net.miderix.cloud.uploader.core.domain;

import lombok.Data;

/**
 * 上传后文件信息.
 */
@Data
public class FileInfo implements IFileInfo<String> {

    private String name;

    private String path;

    private String url;

    private String contentType;

    private long size;
}
