package net.miderix.cloud.resource.service.mapper;

import net.miderix.cloud.resource.service.entity.CodeRule;
import net.miderix.cloud.server.mappers.BasicMapper;

/**
 * 编码规则mapper定义.
 *
 */
public interface CodeRuleMapper extends BasicMapper<CodeRule> {

}
