/*
 * Settings for one save policy, listed under UploadProperties and read by AntPathSavePolicy
 * through Lombok-generated accessors.
 */
package net.miderix.cloud.uploader.service.properties;

import lombok.Data;

import net.miderix.cloud.uploader.service.generator.name.SaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.path.SavePathGenerator;

/**
 * 保存策略参数
 */
@Data
public class SavePolicyProperties {

    /**
     * 是否启用
     */
    private boolean enabled = true;

    /**
     * 策略优先级
     * 值越小, 优先级越高
     */
    private int order;

    /**
     * URL路径
     */
    private String path;

    /**
     * 保存文件路径生成器
     */
    private Class<? extends SavePathGenerator> pathGeneratorClass;

    /**
     * 保存文件名称生成器
     */
    private Class<? extends SaveNameGenerator> nameGeneratorClass;

    /**
     * 验证属性是否有效
     *
     * @return true:有效<br>false:无效
     */
    public boolean valid() {
        // Only the path is required; enabled and order fall back to true and 0, and missing
        // generator classes fall back to the default generators.
        return path != null;
    }

}
