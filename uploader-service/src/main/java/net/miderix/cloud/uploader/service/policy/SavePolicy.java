package net.miderix.cloud.uploader.service.policy;

import net.miderix.cloud.uploader.service.generator.name.SaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.path.SavePathGenerator;

import org.springframework.core.Ordered;
import org.springframework.web.multipart.MultipartFile;

/**
 * 保存策略接口
 */
public interface SavePolicy extends Ordered, Comparable<SavePolicy> {

    /**
     * 此策略是否启用
     *
     * @return 是true, 否false
     */
    boolean isEnabled();

    /**
     * 接受一个路径
     *
     * @param group
     *         URL GROUP
     * @return 是否接受
     */
    boolean accept(String group);

    /**
     * 生成文件保存文件夹名称
     *
     * @param fileItem
     *         文件上传信息
     * @param group
     *         URL GROUP
     * @return 文件保存文件夹名称
     */
    String generatorPath(MultipartFile fileItem, String group);

    /**
     * 生成文件名称
     *
     * @param fileItem
     *         文件上传信息
     * @param group
     *         URL GROUP
     * @return 文件保存名称
     */
    String generatorName(MultipartFile fileItem, String group);

    /**
     * 获取保存路径生成器
     *
     * @return 保存路径生成器
     */
    SavePathGenerator getSavePathGenerator();

    /**
     * 获取保存名称生成器
     *
     * @return 保存名称生成器
     */
    SaveNameGenerator getSaveNameGenerator();

    /**
     * A lower order sorts first: order 1 against order 5 gives a negative result, so the order 1
     * policy comes first. SavePolicyManager sorts by this ordering when choosing.
     */
    @Override
    default int compareTo(SavePolicy o) {
        return Integer.compare(getOrder(), o.getOrder());
    }
}
