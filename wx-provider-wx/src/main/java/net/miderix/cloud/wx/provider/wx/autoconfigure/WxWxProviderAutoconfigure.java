package net.miderix.cloud.wx.provider.wx.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 微信自动装载控制器.
 */
@Configurable
@ComponentScan("net.miderix.cloud.wx.provider.wx.controller")
public class WxWxProviderAutoconfigure {

}
