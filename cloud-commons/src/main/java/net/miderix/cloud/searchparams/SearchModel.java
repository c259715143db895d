package net.miderix.cloud.searchparams;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a search params field becomes a condition; a field without it is compared for equality.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SearchModel {

    SearchModelType value();

    /**
     * SQL of {@link SearchModelType#CUSTOM_SQL}; every {@code ?} is bound to the field value.
     */
    String sql() default "";
}
