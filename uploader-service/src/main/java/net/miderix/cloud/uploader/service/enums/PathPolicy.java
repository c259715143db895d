package net.miderix.cloud.uploader.service.enums;

/**
 * 保存路径策略.
 */
public enum PathPolicy {

    /**
     * 文件类型目录在前: {@code <type>/<group>}
     */
    TYPE_FIRST,

    /**
     * 分组目录在前: {@code <group>/<type>}
     */
    GROUP_FIRST
}
