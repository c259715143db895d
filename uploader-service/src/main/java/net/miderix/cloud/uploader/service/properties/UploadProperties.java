package net.miderix.cloud.uploader.service.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lombok.Data;

import net.miderix.cloud.uploader.service.enums.PathPolicy;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 上传配置参数
 */
@RefreshScope
@Data
@ConfigurationProperties(prefix = UploadProperties.PROPERTIES_PREFIX)
public class UploadProperties {

    /**
     * 配置参数前缀
     */
    public static final String PROPERTIES_PREFIX = "upload";

    /**
     * 目录默认层级
     */
    public static final int DEFAULT_LEVEL = 0;

    /**
     * URL访问路径
     */
    private String path = "/";

    /**
     * 文件保存文件夹
     */
    private String dir = "/uploads";

    /**
     * 目录最大层级
     */
    private int maxLevel = DEFAULT_LEVEL;

    /**
     * 删除操作限制IP range
     */
    private Collection<String> allowDeleteIpRanges;

    /**
     * 路径策略
     */
    private PathPolicy pathPolicy = PathPolicy.TYPE_FIRST;

    /**
     * 保存策略配置参数
     */
    private List<SavePolicyProperties> savePolicies = Collections.emptyList();
}
