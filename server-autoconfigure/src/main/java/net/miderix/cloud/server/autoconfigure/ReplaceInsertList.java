/*
 * Generates a MyBatis insert statement, replaceInsertList, for a mapper's table. It writes the key
 * column, when the table has one, plus each field whose insert strategy is not NEVER. The values
 * come from one foreach over the list parameter. For table t with id and name, the SQL is REPLACE
 * INTO t (id,name) VALUES (#{et.id},#{et.name}), with one such group per element.
 */
package net.miderix.cloud.server.autoconfigure;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.executor.keygen.NoKeyGenerator;
import org.apache.ibatis.mapping.MappedStatement;

/**
 * SQL method {@code replaceInsertList(list)}: one {@code REPLACE INTO table (columns) VALUES (..), (..)} with the
 * id and every insertable column.
 */
public class ReplaceInsertList extends AbstractMethod {

    public static final String METHOD_NAME = "replaceInsertList";

    public ReplaceInsertList() {
        super(METHOD_NAME);
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // A table with no key column gets only its field columns.
        if (tableInfo.getKeyColumn() != null) {
            columns.add(tableInfo.getKeyColumn());
            values.add("#{et." + tableInfo.getKeyProperty() + "}");
        }
        for (TableFieldInfo field : tableInfo.getFieldList()) {
            // Fields marked NEVER for insert are left out of both lists, so columns and values
            // stay aligned.
            if (field.getInsertStrategy() != FieldStrategy.NEVER) {
                columns.add(field.getColumn());
                // getEl gives the property expression MyBatis-Plus uses for the field inside #{}.
                values.add("#{et." + field.getEl() + "}");
            }
        }
        // The script tag makes MyBatis parse the foreach; each element is named et, matching the
        // value expressions.
        String sql = "<script>REPLACE INTO " + tableInfo.getTableName() + " (" + String.join(",", columns)
                + ") VALUES <foreach collection=\"list\" item=\"et\" separator=\",\">(" + String.join(",", values)
                + ")</foreach></script>";
        // NoKeyGenerator means generated keys are not written back into the list elements.
        return addInsertMappedStatement(mapperClass, modelClass, METHOD_NAME,
                languageDriver.createSqlSource(configuration, sql, modelClass), NoKeyGenerator.INSTANCE, null, null);
    }
}
