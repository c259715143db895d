package net.miderix.cloud.searchparams.mybatisplus;

import jakarta.annotation.Nullable;

import java.util.List;

import org.springframework.core.Ordered;

/**
 * 数据库类型构造器
 *
 */
public interface DbTypeProvider extends Ordered {

    /**
     * 获取数据库类型
     *
     * @param source
     *         对象
     * @param enableDbTypes
     *         支持的数据库类型
     * @return 如果对象能够构造数据库类型，返回数据库类型；否则返回null
     */
    @Nullable
    DbType getDbType(Object source, List<DbType> enableDbTypes);
}
