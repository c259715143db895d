package net.miderix.cloud.wx.service.autoconfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 微信服务自动配置 (服务与mapper).
 */
@Configurable
@ComponentScan("net.miderix.cloud.wx.service")
@MapperScan("net.miderix.cloud.wx.service.mapper")
public class WxServiceAutoconfigure {
}
