package net.miderix.cloud.article.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 自动配置信息.
 *
 */
@Configurable
@ComponentScan(basePackages = "net.miderix.cloud.article.provider.commons.controller")
public class ArticleCommonsProviderAutoconfigure {
}
