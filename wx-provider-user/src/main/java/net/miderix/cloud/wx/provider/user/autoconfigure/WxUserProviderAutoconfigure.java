package net.miderix.cloud.wx.provider.user.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 微信管理端控制器自动配置.
 */
@Configurable
@ComponentScan("net.miderix.cloud.wx.provider.user.controller")
public class WxUserProviderAutoconfigure {

}
