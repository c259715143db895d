/*
 * Carries a file's content type together with its content as a base64 string.
 */
package net.miderix.cloud.uploader.core.domain;

import lombok.Data;

/**
 * 文件base64信息.
 */
@Data
public class FileBase64Info {

    private String contentType;

    private String base64;
}
