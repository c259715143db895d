package net.miderix.cloud.notify.service.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 验证码配置 (尚无成员被使用)
 */
@ConfigurationProperties(prefix = "notify.verification-code")
public class VerificationCodeProperties {
}
