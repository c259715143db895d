/*
 * Holds user-authentication settings bound under the auth.user prefix. It adds to the inherited
 * web auth settings a flag that turns off the OTP check.
 */
package net.miderix.cloud.user.auth.webmvc.properties;

import net.miderix.cloud.auth.web.properties.AuthWebProperties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 用户认证相关属性
 */
@RefreshScope
@ConfigurationProperties(prefix = "auth.user")
public class UserAuthWebProperties extends AuthWebProperties {

    private boolean disableOtpCheck = false;

    public boolean isDisableOtpCheck() {
        return disableOtpCheck;
    }

    public void setDisableOtpCheck(boolean disableOtpCheck) {
        this.disableOtpCheck = disableOtpCheck;
    }
}
