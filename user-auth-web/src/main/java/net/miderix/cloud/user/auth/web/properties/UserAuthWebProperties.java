package net.miderix.cloud.user.auth.web.properties;

import lombok.Getter;
import lombok.Setter;

import net.miderix.cloud.auth.web.properties.AuthWebProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 用户服务拦截器相关配置
 *
 */
@RefreshScope
@ConfigurationProperties(prefix = "auth.user")
public class UserAuthWebProperties extends AuthWebProperties {

    /**
     * 禁用OTP检测
     */
    @Getter
    @Setter
    private boolean disableOtpCheck = false;

}
