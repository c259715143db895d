package net.miderix.cloud.wx.auth.webmvc.properties;

import net.miderix.cloud.auth.web.properties.AuthWebProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 用户认证servlet配置
 *
 */
@RefreshScope
@ConfigurationProperties(prefix = "auth.wx")
public class WxUserAuthWebmvcProperties extends AuthWebProperties {
}
