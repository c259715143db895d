/*
 * Builds the upload service beans from the bound UploadProperties. The policy manager gets a
 * DefaultSavePolicy as its fallback plus one AntPathSavePolicy for each valid configured policy.
 * All of these policies share one path generator and one name generator. Both beans back off when
 * the application defines its own bean of the same type.
 */
package net.miderix.cloud.uploader.service.autoconfigure;

import java.util.stream.Collectors;

import net.miderix.cloud.uploader.service.generator.name.DefaultSaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.name.SaveNameGenerator;
import net.miderix.cloud.uploader.service.generator.path.DefaultSavePathGenerator;
import net.miderix.cloud.uploader.service.generator.path.SavePathGenerator;
import net.miderix.cloud.uploader.service.policy.AntPathSavePolicy;
import net.miderix.cloud.uploader.service.policy.DefaultSavePolicy;
import net.miderix.cloud.uploader.service.policy.SavePolicy;
import net.miderix.cloud.uploader.service.policy.SavePolicyManager;
import net.miderix.cloud.uploader.service.properties.SavePolicyProperties;
import net.miderix.cloud.uploader.service.properties.UploadProperties;
import net.miderix.cloud.uploader.service.service.UploadFileService;
import net.miderix.cloud.uploader.service.service.impl.UploadFileServiceImpl;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 上传服务自动配置: 绑定 {@link UploadProperties}, 创建保存策略管理器与上传文件服务.
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(UploadProperties.class)
public class UploaderServiceAutoConfigure {

    /**
     * Because of ConditionalOnMissingBean, a SavePolicyManager defined elsewhere replaces this
     * whole assembly, generators included.
     */
    @Bean
    @ConditionalOnMissingBean
    public SavePolicyManager savePolicyManager(UploadProperties uploadProperties) {
        // One generator pair is created here and handed to every policy, so path and name rules
        // stay identical across the default and the configured policies.
        SavePathGenerator pathGenerator = new DefaultSavePathGenerator(uploadProperties);
        SaveNameGenerator nameGenerator = new DefaultSaveNameGenerator();
        SavePolicyManager manager = new SavePolicyManager();
        manager.setDefaultSavePolicy(new DefaultSavePolicy(pathGenerator, nameGenerator));
        // Entries that fail SavePolicyProperties.valid are dropped before mapping; the rest are
        // passed to addPolicy in their configured list order.
        manager.addPolicy(uploadProperties.getSavePolicies().stream().filter(SavePolicyProperties::valid)
                .<SavePolicy>map(p -> new AntPathSavePolicy(p, uploadProperties, pathGenerator, nameGenerator))
                .collect(Collectors.toList()));
        return manager;
    }

    @Bean
    @ConditionalOnMissingBean
    public UploadFileService uploadFileService() {
        return new UploadFileServiceImpl();
    }
}
