package net.miderix.cloud.uploader.core.domain;

/**
 * 上传后文件信息, {@code T} 为文件相对路径(读取、删除时使用)的类型.
 *
 * @param <T> 文件相对路径类型
 */
public interface IFileInfo<T> {

    /**
     * @return 原文件名
     */
    String getName();

    /**
     * @return 文件相对路径
     */
    T getPath();

    /**
     * @return 访问URL
     */
    String getUrl();

    /**
     * @return 文件类型
     */
    String getContentType();

    /**
     * @return 文件大小
     */
    long getSize();
}
