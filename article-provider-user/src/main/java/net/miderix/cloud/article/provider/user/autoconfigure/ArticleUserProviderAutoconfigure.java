package net.miderix.cloud.article.provider.user.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * 文章模块自动配置
 */
@Configurable
@ComponentScan({
		"net.miderix.cloud.article.provider.user.controller"
})
public class ArticleUserProviderAutoconfigure {
}
