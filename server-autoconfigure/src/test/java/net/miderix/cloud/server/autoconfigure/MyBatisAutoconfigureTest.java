/*
 * Starts the MyBatis and MyBatis-Plus auto-configurations together with the stock data source and
 * transaction ones against a MariaDB server, and checks that the context starts and holds a single
 * transaction manager under the name MyBatisAutoconfigure declares.
 */
package net.miderix.cloud.server.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.transaction.TransactionAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.transaction.PlatformTransactionManager;

class MyBatisAutoconfigureTest {

    @Test
    void leavesExactlyOneTransactionManager() {
        // The URL asks the driver to create the schema when it is absent, so the test only needs a
        // running server on the local port 3306 that accepts the root user.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(MyBatisAutoconfigure.class, MybatisPlusAutoconfigure.class,
                        DataSourceAutoConfiguration.class, MybatisPlusAutoConfiguration.class,
                        DataSourceTransactionManagerAutoConfiguration.class, TransactionAutoConfiguration.class))
                .withPropertyValues("spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/framework_test?createDatabaseIfNotExist=true",
                        "spring.datasource.username=root")
                .run(context -> {
                    assertThat(context).hasNotFailed();
                    // containsExactly fails both when a second transaction manager bean exists and
                    // when the only one has another name.
                    assertThat(context.getBeanNamesForType(PlatformTransactionManager.class))
                            .containsExactly(MyBatisAutoconfigure.DEFAULT_TRANSACTION_MANAGER_BEAN_NAME);
                });
    }
}
