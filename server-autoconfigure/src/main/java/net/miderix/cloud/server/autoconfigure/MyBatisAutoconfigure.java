/*
 * Registers MyBatis and JDBC transaction beans only when the DataSource, MyBatis and transaction
 * classes are on the classpath. It runs after DataSource and MyBatis-Plus auto-configuration, so
 * their DataSource and SqlSessionFactory beans exist for the conditions below. It also runs before
 * Spring Boot's own transaction-manager auto-configuration. @EnableTransactionManagement turns on
 * @Transactional proxying.
 */
package net.miderix.cloud.server.autoconfigure;

import javax.sql.DataSource;

import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * MyBatis自动配置.
 *
 */
@Configuration
@ConditionalOnClass({ DataSource.class, SqlSessionTemplate.class, SqlSessionFactory.class,
		PlatformTransactionManager.class })
@EnableTransactionManagement
@AutoConfigureAfter({ DataSourceAutoConfiguration.class, MybatisPlusAutoConfiguration.class })
@AutoConfigureBefore(DataSourceTransactionManagerAutoConfiguration.class)
public class MyBatisAutoconfigure {

	/**
	 * defaultTransactionManager
	 */
	public static final String DEFAULT_TRANSACTION_MANAGER_BEAN_NAME = "defaultTransactionManager";

	/**
	 * sqlSessionTemplate
	 *
	 * @param sqlSessionFactory
	 *            连接工厂类
	 * @return sqlSessionTemplate
	 */
	@Bean
	@ConditionalOnMissingBean(SqlSessionTemplate.class)
	@ConditionalOnBean(SqlSessionFactory.class)
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		// Built only when a SqlSessionFactory exists and no SqlSessionTemplate is defined
		// elsewhere. The template is thread-safe and joins Spring-managed transactions, so one
		// shared instance serves all mappers.
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	/**
	 * defaultTransactionManager
	 *
	 * @param dataSource
	 *            数据源
	 * @return defaultTransactionManager
	 */
	@Bean(DEFAULT_TRANSACTION_MANAGER_BEAN_NAME)
	@ConditionalOnBean(DataSource.class)
	public PlatformTransactionManager defaultTransactionManager(DataSource dataSource) {
		// The fixed bean name lets code pick this manager, e.g.
		// @Transactional("defaultTransactionManager"). There is no missing-bean check, so it is
		// registered whenever a DataSource bean exists.
		return new DataSourceTransactionManager(dataSource);
	}
}
