/*
 * Binds settings under the user.login prefix and is refresh-scoped, so it can be rebuilt when
 * configuration is refreshed. The nested login-failure settings start as a default instance, so
 * they exist even when no keys are set.
 */
package net.miderix.cloud.user.provider.user.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 用户登录配置
 *
 */
@RefreshScope
@ConfigurationProperties(prefix = "user.login")
public class UserLoginProperties {

    public void setLoginFail(UserLoginFailProperties loginFail) {
        this.loginFail = loginFail;
    }

    /**
     * 登录失败配置
     */
    private UserLoginFailProperties loginFail = new UserLoginFailProperties();

    public UserLoginFailProperties getLoginFail() {
        return loginFail;
    }

}
