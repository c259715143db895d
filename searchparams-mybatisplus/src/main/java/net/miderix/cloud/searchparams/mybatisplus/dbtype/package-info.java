/**
 * Parameters and return values in the dbtype package default to non-null.
 */
@NonNullApi
package net.miderix.cloud.searchparams.mybatisplus.dbtype;

import org.springframework.lang.NonNullApi;
