package net.miderix.cloud.wx.provider.inside.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 微信模块自动配置类
 */
@Configurable
@ComponentScan(value = {"net.miderix.cloud.wx.provider.inside.controller"})
public class WxInsideProviderAutoconfigure {

}
