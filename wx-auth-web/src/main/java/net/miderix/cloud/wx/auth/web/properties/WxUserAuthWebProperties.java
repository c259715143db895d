package net.miderix.cloud.wx.auth.web.properties;

import net.miderix.cloud.auth.web.properties.AuthWebProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 用户授权验证配置
 *
 */
@RefreshScope
@ConfigurationProperties(prefix = "auth.wx")
public class WxUserAuthWebProperties extends AuthWebProperties {
}
