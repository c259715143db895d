/*
 * In-memory MultipartFile over a byte array, used by FileBase64Utils to wrap decoded data URI
 * content. Every read works on the same array: size and emptiness come from its length, getBytes
 * returns it, getInputStream opens a fresh stream over it on each call, and transferTo writes it
 * to the destination file.
 */
package net.miderix.cloud.uploader.service.entity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.lang.Nullable;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 内存中的上传文件(由表单文件或base64内容构造).
 */
public class CustomerMultipartFile implements MultipartFile {

    private final String name;

    private final String originalFilename;

    private final String contentType;

    private final byte[] content;

    public CustomerMultipartFile(String name, @Nullable String originalFilename, @Nullable String contentType,
            @Nullable byte[] content) {
        this.name = name;
        this.originalFilename = originalFilename;
        this.contentType = contentType;
        // A null content becomes an empty array, so isEmpty returns true and getSize returns 0
        // instead of failing with a NullPointerException.
        this.content = content == null ? new byte[0] : content;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOriginalFilename() {
        return originalFilename;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public boolean isEmpty() {
        return content.length == 0;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public byte[] getBytes() {
        return content;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }

    @Override
    public void transferTo(File dest) throws IOException {
        FileCopyUtils.copy(content, dest);
    }
}
