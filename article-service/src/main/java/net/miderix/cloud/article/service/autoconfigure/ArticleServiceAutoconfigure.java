package net.miderix.cloud.article.service.autoconfigure;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 文章服务自动配置.
 */
@Configurable
@EnableScheduling
@MapperScan("net.miderix.cloud.article.service.mapper")
@ComponentScan("net.miderix.cloud.article.service")
public class ArticleServiceAutoconfigure {

}
