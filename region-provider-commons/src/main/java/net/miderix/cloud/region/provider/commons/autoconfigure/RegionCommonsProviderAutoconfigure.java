package net.miderix.cloud.region.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 地区标准实现自动装配类
 *
 */
@Configurable
@ComponentScan("net.miderix.cloud.region.provider.commons.controller")
public class RegionCommonsProviderAutoconfigure {

}
