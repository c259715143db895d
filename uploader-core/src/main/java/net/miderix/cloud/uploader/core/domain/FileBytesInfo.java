/*
 * Carries a file's content type together with its raw content as a byte array.
 */
package net.miderix.cloud.uploader.core.domain;

import lombok.Data;

/**
 * 文件二进制信息.
 */
@Data
public class FileBytesInfo {

    private String contentType;

    private byte[] bytes;
}
