package net.miderix.cloud.notify.provider.inside.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 通知内部接口自动配置
 */
@Configurable
@ComponentScan("net.miderix.cloud.notify.provider.inside.controller")
public class NotifyInsideProviderAutoconfigure {
}
