/*
 * Wraps one configured save-policy entry as a SavePolicy: accept matches the entry's Ant-style
 * path pattern against the group path, and path and name generation go to generators built once in
 * the constructor. The enabled flag and order are read from the properties object on every call,
 * not copied, so later changes to that object show through.
 */
package net.miderix.cloud.uploader.service.policy;

import net.miderix.cloud.uploader.service.generator.name.SaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.path.SavePathGenerator;
import net.miderix.cloud.uploader.service.properties.SavePolicyProperties;
import net.miderix.cloud.uploader.service.properties.UploadProperties;

import org.springframework.util.AntPathMatcher;
import org.springframework.web.multipart.MultipartFile;

/**
 * ANT路径保存策略
 */
public class AntPathSavePolicy implements SavePolicy {

    private static final AntPathMatcher MATCHER = new AntPathMatcher();

    private final SavePolicyProperties properties;

    private final SavePathGenerator savePathGenerator;

    private final SaveNameGenerator saveNameGenerator;

    public AntPathSavePolicy(SavePolicyProperties properties, UploadProperties uploadProperties,
            SavePathGenerator defaultSavePathGenerator, SaveNameGenerator defaultSaveNameGenerator) {
        this.properties = properties;
        this.savePathGenerator = constructorGenerator(properties.getPathGeneratorClass(), uploadProperties,
                defaultSavePathGenerator);
        this.saveNameGenerator = constructorGenerator(properties.getNameGeneratorClass(), uploadProperties,
                defaultSaveNameGenerator);
    }

    /**
     * Tries a public no-argument constructor first, then a public constructor taking
     * UploadProperties, and falls back to the supplied default if both fail. Any exception counts
     * as failure, including a null class, a missing constructor or a constructor that throws, so a
     * bad setting quietly yields the default generator.
     */
    private <T> T constructorGenerator(Class<? extends T> generatorClass,
            UploadProperties uploadProperties,
            T defaultGenerator)
    {
        T generator;
        try {
            generator = generatorClass.getConstructor().newInstance();
        } catch (Exception noArgException) {
            try {
                generator = generatorClass.getConstructor(UploadProperties.class).newInstance(uploadProperties);
            } catch (Exception uploadArgException) {
                generator = defaultGenerator;
            }
        }
        return generator;
    }

    @Override
    public boolean isEnabled() {
        return properties.isEnabled();
    }

    @Override
    public boolean accept(String group) {
        return MATCHER.match(properties.getPath(), group);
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
        return properties.getOrder();
    }
}
