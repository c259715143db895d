/*
 * Registers this module's beans. Component scanning of the commons controller package and its
 * subpackages finds the Alipay and WeChat Pay notify controllers. PayNotifyProperties is enabled
 * so it binds from external configuration.
 */
package net.miderix.cloud.pay.provider.commons.autoconfigure;

import net.miderix.cloud.pay.provider.commons.properties.PayNotifyProperties;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;

@Configurable
@ComponentScan({ "net.miderix.cloud.pay.provider.commons.controller" })
@EnableConfigurationProperties(PayNotifyProperties.class)
public class PayCommonsProviderAutoconfigure {
}
