package net.miderix.cloud.region.provider.user.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 地区用户端功能自动配置
 */
@Configurable
@ComponentScan(value = "net.miderix.cloud.region.provider.user.controller")
public class RegionUserProviderAutoconfigure {
}
