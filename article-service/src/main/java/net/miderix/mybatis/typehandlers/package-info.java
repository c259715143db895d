/**
 * Spring treats this package's parameters and return values as non-null by default.
 */
@NonNullApi
package net.miderix.mybatis.typehandlers;

import org.springframework.lang.NonNullApi;
