package net.miderix.cloud.resource.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 资源提供者commons接口配置类.
 *
 */
@Configurable
@ComponentScan("net.miderix.cloud.resource.provider.commons.controller")
public class ResourceCommonsServiceAutoconfigure {
}
