package net.miderix.cloud.oauth.service.autoconfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * OAUTH 服务模块自动配置器.
 *
 */
@Configurable
@ComponentScan("net.miderix.cloud.oauth.service")
@MapperScan("net.miderix.cloud.oauth.service.mapper")
public class OauthServiceAutoconfigure {
}
