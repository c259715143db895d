package net.miderix.cloud.oauth.provider.inside.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 第三方登录内部服务自动配置.
 */
@Configurable
@ComponentScan(value = "net.miderix.cloud.oauth.provider.inside.controller")
public class OauthInternalServiceAutoconfigure {

}
