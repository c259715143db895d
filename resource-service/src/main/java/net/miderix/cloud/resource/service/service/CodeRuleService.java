/*
 * Defines the code rule service keyed by String: CRUD from BaseService, length limits for rule
 * keys and names, and createCodes, which produces code results for a rule key and a list of
 * business IDs.
 */
package net.miderix.cloud.resource.service.service;

import java.util.List;

import net.miderix.cloud.resource.core.domain.CodeResult;
import net.miderix.cloud.resource.core.searchparams.CodeRuleSearchParams;
import net.miderix.cloud.resource.service.entity.CodeRule;
import net.miderix.cloud.server.service.BaseService;

/**
 * 编码规则服务.
 *
 */
public interface CodeRuleService extends BaseService<CodeRule, String, CodeRuleSearchParams> {

    /**
     * 编码规则KEY最大长度.
     */
    int CODE_RULE_KEY_MAX_LENGTH = 100;

    /**
     * 编码规则名称最大长度.
     */
    int CODE_RULE_NAME_MAX_LENGTH = 150;

    /**
     * 创建编码.
     *
     * @param ruleKey
     *            规则KEY
     * @param businessIds
     *            业务ID列表
     * @return 编码结果
     */
    List<CodeResult> createCodes(String ruleKey, List<String> businessIds);

    /**
     * Tells the generic base service which entity class it manages.
     */
    @Override
    default Class<CodeRule> getEntityClass() {
        return CodeRule.class;
    }

}
