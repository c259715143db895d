/*
 * Registers MyBatis-Plus beans before its own autoconfiguration runs. These are an interceptor
 * with paging in the MySQL dialect, and an SQL injector that adds ReplaceInsertList to the default
 * methods of each mapper. The paging and injector beans give way to any bean of the same type the
 * application defines. A third bean adds the JSON type handler packages to whatever packages are
 * already configured.
 */
package net.miderix.cloud.server.autoconfigure;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.autoconfigure.MybatisPlusAutoConfiguration;
import com.baomidou.mybatisplus.autoconfigure.MybatisPlusPropertiesCustomizer;
import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;
import com.baomidou.mybatisplus.core.injector.ISqlInjector;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.util.List;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.util.StringUtils;

/**
 * MyBatis-Plus beans of the services: MySQL/MariaDB paging, the {@code replaceInsertList} method of
 * {@code BatchMapper}, and the JSON type handlers of {@value #TYPE_HANDLER_PACKAGES}.
 */
@AutoConfiguration(before = MybatisPlusAutoConfiguration.class)
@ConditionalOnClass(MybatisPlusAutoConfiguration.class)
public class MybatisPlusAutoconfigure {

    /**
     * A comma-separated list, the form the type handler package setting takes.
     */
    public static final String TYPE_HANDLER_PACKAGES = "net.miderix.spring.mybatis.typehandlers,net.miderix.cloud.server.typehandlers";

    @Bean
    @ConditionalOnMissingBean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MySQL dialect is also used for MariaDB.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }

    @Bean
    @ConditionalOnMissingBean
    public ISqlInjector sqlInjector() {
        return new DefaultSqlInjector() {
            @Override
            public List<AbstractMethod> getMethodList(Class<?> mapperClass, TableInfo tableInfo) {
                // getMethodList runs for each mapper, so every mapper gets replaceInsertList next
                // to the default methods.
                List<AbstractMethod> methods = super.getMethodList(mapperClass, tableInfo);
                methods.add(new ReplaceInsertList());
                return methods;
            }
        };
    }

    @Bean
    public MybatisPlusPropertiesCustomizer typeHandlersPackageCustomizer() {
        // Appends to packages set by the application instead of replacing them; with none set,
        // only these two are used. For example, a.b becomes a.b followed by the two packages here.
        return properties -> properties.setTypeHandlersPackage(StringUtils.hasText(properties.getTypeHandlersPackage())
                ? properties.getTypeHandlersPackage() + "," + TYPE_HANDLER_PACKAGES : TYPE_HANDLER_PACKAGES);
    }
}
