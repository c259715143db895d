package net.miderix.cloud.notify.provider.user.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 通知管理接口自动配置
 */
@Configurable
@ComponentScan("net.miderix.cloud.notify.provider.user.controller")
public class NotifyUserProviderAutoconfigure {
}
