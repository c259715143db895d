package net.miderix.cloud.resource.service.mapper;

import net.miderix.cloud.resource.service.entity.DictionaryParents;
import net.miderix.cloud.server.mappers.BatchMapper;

/**
 * 字典关系mapper定义.
 *
 */
public interface DictionaryParentsMapper extends BatchMapper<DictionaryParents> {

}
