package net.miderix.cloud.resource.provider.inside.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 配置类
 *
 */
@Configurable
@ComponentScan("net.miderix.cloud.resource.provider.inside.controller")
public class ResourceInternalServiceAutoconfigure {
}
