/*
 * Stored code rule in resource_code_rule, keyed by codeRuleKey. CodeRuleServiceImpl validates
 * format on insert and on any update that sets it, and parses format into an AST when generating
 * codes.
 */
package net.miderix.cloud.resource.service.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.resource.core.domain.CodeRuleDTO;

/**
 * 编码规则.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("resource_code_rule")
public class CodeRule extends BaseOrderlyEntity<CodeRule> implements DefaultConvert<CodeRuleDTO> {

	@TableId("codeRuleKey")
	private String codeRuleKey;

	@TableField("codeRuleName")
	private String codeRuleName;

	/**
	 * 编码格式, e.g. SO#{DATETIME:yyyyMMdd}-#{SEQ:so:00000}/#{BusinessId}.
	 */
	@TableField("format")
	private String format;

	/**
	 * createCodes treats only Boolean.TRUE as enabled, so a null value blocks code generation just
	 * as false does.
	 */
	@TableField("enabled")
	private Boolean enabled;
}
