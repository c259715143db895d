/*
 * Catch-all policy that is always enabled, accepts every group and uses the generators given to
 * its constructor. Its order is Integer.MAX_VALUE, so under SavePolicy's compareTo it sorts after
 * every policy with a smaller order.
 */
package net.miderix.cloud.uploader.service.policy;

import net.miderix.cloud.uploader.service.generator.name.SaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.path.SavePathGenerator;

import org.springframework.web.multipart.MultipartFile;

/**
 * 默认保存策略
 */
public class DefaultSavePolicy implements SavePolicy {

    private final SavePathGenerator savePathGenerator;

    private final SaveNameGenerator saveNameGenerator;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean accept(String group) {
        return true;
    }

    @Override
    public String generatorPath(MultipartFile fileItem, String group) {
        return savePathGenerator.generate(fileItem, group);
    }

    @Override
    public String generatorName(MultipartFile fileItem, String group) {
        return saveNameGenerator.generate(fileItem, group);
    }

    @Override
    public SavePathGenerator getSavePathGenerator() {
        return savePathGenerator;
    }

    @Override
    public SaveNameGenerator getSaveNameGenerator() {
        return saveNameGenerator;
    }

    @Override
    public int getOrder() {
        // Largest int, so a policy with order 0 compares as smaller and is tried first; only
        // another MAX_VALUE policy ties with it.
        return Integer.MAX_VALUE;
    }

    public DefaultSavePolicy(SavePathGenerator savePathGenerator, SaveNameGenerator saveNameGenerator) {
        this.savePathGenerator = savePathGenerator;
        this.saveNameGenerator = saveNameGenerator;
    }
}
