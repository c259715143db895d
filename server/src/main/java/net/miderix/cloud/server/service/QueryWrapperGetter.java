package net.miderix.cloud.server.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import net.miderix.cloud.searchparams.mybatisplus.QueryWrapperBuilder;

import org.springframework.lang.Nullable;

/**
 * Query wrappers from search params: {@link #getQueryWrapper} holds the conditions only (safe for update and
 * delete), {@link #getQueryWrapperWithSelectMethod} adds the ORDER BY of the search params.
 */
public interface QueryWrapperGetter<E, Q> {

    Class<E> getEntityClass();

    default QueryWrapper<E> getQueryWrapper(@Nullable Q searchParams) {
        return QueryWrapperBuilder.<E>build(searchParams, false).setEntityClass(getEntityClass());
    }

    default QueryWrapper<E> getQueryWrapperWithSelectMethod(@Nullable Q searchParams) {
        return QueryWrapperBuilder.<E>build(searchParams, true).setEntityClass(getEntityClass());
    }
}
