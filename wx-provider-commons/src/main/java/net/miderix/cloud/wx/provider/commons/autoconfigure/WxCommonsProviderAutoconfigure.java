package net.miderix.cloud.wx.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 配置类
 */
@Configurable
@ComponentScan("net.miderix.cloud.wx.provider.commons.controller")
public class WxCommonsProviderAutoconfigure {

}
