/*
 * A MyBatis type handler that writes a parameter as a JSON string with Jackson and reads a string
 * column back into the subclass's generic type. Writes and the three read paths share one static
 * mapper. Every read goes through parse, which maps blank text to null.
 */
package net.miderix.spring.mybatis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Stores a value as JSON text in one column; subclasses name the Java type.
 */
public abstract class AbstractTypeHandler<T> extends BaseTypeHandler<T> {

    /**
     * Registers the Jackson modules found on the classpath and ignores JSON properties that the
     * target type lacks, so rows written with extra fields still load.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().findAndRegisterModules()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    /**
     * A TypeReference keeps full generic type arguments, such as List<Item>, which a plain Class
     * cannot.
     */
    protected abstract TypeReference<T> getTypeReference();

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, T parameter, JdbcType jdbcType) throws SQLException {
        try {
            // BaseTypeHandler sets nulls itself, so only non-null values reach this line.
            ps.setString(i, MAPPER.writeValueAsString(parameter));
        } catch (JsonProcessingException e) {
            // Jackson's checked exception is wrapped to fit the SQLException signature.
            throw new SQLException(e);
        }
    }

    @Override
    public T getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return parse(rs.getString(columnName));
    }

    @Override
    public T getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return parse(rs.getString(columnIndex));
    }

    @Override
    public T getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return parse(cs.getString(columnIndex));
    }

    private T parse(String json) throws SQLException {
        // Null, empty or whitespace-only column text reads as null instead of causing a parse
        // error.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, getTypeReference());
        } catch (JsonProcessingException e) {
            throw new SQLException(e);
        }
    }
}
