package net.miderix.cloud.user.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 用户提供者自动装配
 *
 */
@Configurable
@ComponentScan(value = { "net.miderix.cloud.user.provider.commons.controller" })
public class UserCommonsProviderAutoconfigure {

}
