package net.miderix.cloud.server.mappers;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Mapper of an entity table.
 */
public interface BasicMapper<E> extends BaseMapper<E> {
}
