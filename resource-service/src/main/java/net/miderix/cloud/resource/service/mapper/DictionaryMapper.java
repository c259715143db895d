package net.miderix.cloud.resource.service.mapper;

import net.miderix.cloud.resource.service.entity.Dictionary;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * 字典mapper定义.
 *
 */
public interface DictionaryMapper extends BasicMapper<Dictionary> {

}
